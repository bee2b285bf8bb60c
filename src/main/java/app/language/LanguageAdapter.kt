/*
 * Shows languages as rows and tracks one selected row, which is drawn with a filled background
 * while the others are underlined. A click stores the row's position as selected and asks the list
 * to redraw the previous and new selected rows. The listener is called from binding, not from the
 * click: whenever the selected row is bound, bind passes its language on. So it fires after the
 * click's change notifications, and it can fire again each time that row is rebound.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.hearwho.R

class LanguageAdapter(private val context: Context, private val languages: List<Language>, private val itemClickListener: LanguageClickListener) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * NO_POSITION means no row is selected, so every row starts with the underline background.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Position of the last clicked row. It stays NO_POSITION until the first click, so that click
     * has no earlier row to redraw.
     */
    var previousPosition = RecyclerView.NO_POSITION

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(context, languages, position, itemClickListener)
        if (position == selectedPosition)
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_filled)
        else
            holder.itemView.setBackgroundResource(R.drawable.bg_btn_underline)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    inner class LanguageViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView = itemView.findViewById(R.id.tv_language_title)!!

        init {
            itemView.setOnClickListener {
                onItemClick(this)
            }
        }

        private fun onItemClick(holder: LanguageViewHolder) {
            selectedPosition = holder.bindingAdapterPosition
            if (previousPosition == RecyclerView.NO_POSITION){
                previousPosition = selectedPosition
            }else{
                // Example: clicking row 2 after row 0 redraws row 0 underlined and row 2 filled.
                // Rebinding row 2 then calls the listener with its language.
                notifyItemChanged(previousPosition)
                previousPosition = selectedPosition
            }
            notifyItemChanged(selectedPosition)
        }

        fun bind(context: Context, languages: List<Language>, position: Int, clickListener: LanguageClickListener) {
            // The title is looked up by bindingAdapterPosition, while the position argument only
            // decides whether the listener is called.
            titleView.text = context.getString(languages[bindingAdapterPosition].languageTitle)

            if (position == selectedPosition) {
                clickListener.onLanguageSelected(languages[bindingAdapterPosition])
            }
        }
    }
}
