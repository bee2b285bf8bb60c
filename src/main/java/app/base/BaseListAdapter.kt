package app.base

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter for holding item view
 *
 */
abstract class BaseListAdapter<DATA, VIEW_MODEL, VIEW_HOLDER : BaseViewHolder<DATA, VIEW_MODEL>>(
    context: Context,
    val viewModel: VIEW_MODEL,
    items: List<DATA>?
) : RecyclerView.Adapter<VIEW_HOLDER>() {

    var items: List<DATA>? = items
        private set

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: VIEW_HOLDER, position: Int) {
        // With null items nothing is bound; getItemCount is 0 in that case anyway.
        items?.let { items ->
            holder.bindViewModel(viewModel)
            holder.bindItem(items[position])
        }
    }

    override fun onFailedToRecycleView(holder: VIEW_HOLDER): Boolean {
        holder.itemView.clearAnimation()
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: VIEW_HOLDER) {
        // Bindings are released when a row is recycled; onBindViewHolder binds them again on
        // reuse. A row that only left the window and comes back from the cache keeps them.
        super.onViewRecycled(holder)
        holder.unbind()
    }

    override fun getItemCount(): Int = items?.size ?: 0

    @CallSuper
    open fun setItems(list: Any) {
        @Suppress("UNCHECKED_CAST")
        this.items = list as List<DATA>
        notifyDataSetChanged()
    }
}
