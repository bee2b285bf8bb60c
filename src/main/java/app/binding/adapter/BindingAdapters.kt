/*
 * Data-binding adapters that turn layout attribute values into view state: formatted dates,
 * activated and enabled flags, gauge fill, list contents and visibility. The binding framework
 * calls each static function whenever a bound expression changes, so each one sets the view state
 * from its own arguments only.
 */
package app.binding.adapter

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseListAdapter
import com.fensaro.hearwho.ui.views.DinResultScoreGauge
import java.text.SimpleDateFormat
import java.util.Date

object BindingAdapters {


    @BindingAdapter("app:formatTimeInMsToDate")
    @JvmStatic
    fun setFormattedDate(view: TextView, time: Long?) {
        // A null time leaves the previous text in place rather than clearing it.
        time?.let {
            val date = Date(time)

            // The pattern gives the day, the full month name and a four-digit year, and the month
            // name comes from the default locale.
            val dateFormatter = SimpleDateFormat("dd MMMM yyyy")
            view.text = dateFormatter.format(date)
        }
    }

    @BindingAdapter("app:viewActivated")
    @JvmStatic
    fun setActivated(view: View, isActive: Boolean) {
        view.isActivated = isActive
    }

    @BindingAdapter("app:dinTestDigit", "app:dinTestDigitsPressed")
    @JvmStatic
    fun setDigitActivated(view: View, digit: String?, digitsPressed: String?) {
        // Both attributes are bound together, and if either one is null the activated state is
        // left as it was.
        if (digit == null) return
        if (digitsPressed == null) return

        // This is a plain, case-sensitive substring test: digit "3" against pressed "135"
        // activates the view, while digit "2" does not.
        view.isActivated = digitsPressed.contains(
            digit,
            ignoreCase = false
        )
    }

    @BindingAdapter("app:viewEnabled")
    @JvmStatic
    fun setEnabled(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
    }

    @BindingAdapter("app:gaugeScore")
    @JvmStatic
    fun setGaugeScore(view: DinResultScoreGauge, score: Int?) {
        score?.let {
            println("Score : $score")

            // The score is read as a percentage, so 75 becomes a turn value of 0.75.
            view.setTurnPercentValue((score.toFloat() / 100.0f))
            view.requestLayout()

        }
    }

    @BindingAdapter("app:adapter", "app:data", "app:layoutManager")
    @JvmStatic
    fun setAdapterData(
        recyclerView: RecyclerView,
        adapter: BaseListAdapter<*, *, *>,
        data: List<*>,
        layoutManager: RecyclerView.LayoutManager
    ) {
        // All three attributes must be bound for this adapter to run, and each data change
        // reassigns the adapter and layout manager before the new items are set.
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(layoutManager)
        adapter.setItems(data)
    }

    @BindingAdapter("app:isGone")
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    @BindingAdapter("app:isInvisible")
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("app:isVisible", "app:isVisibilityGone")
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean, isVisibilityGone: Boolean) {
        // visible takes priority; otherwise isVisibilityGone chooses GONE, which gives up the
        // space, over INVISIBLE, which keeps it.
        view.visibility =
            if (visible) View.VISIBLE else if (isVisibilityGone) View.GONE else View.INVISIBLE
    }

}
