package adapter

import android.view.View

/** The visibility adapter under the name the hearing-test screen's binding calls it by. */
object BindingAdapters {

    /** Removes the view from the layout (GONE) when gone is true, else shows it. */
    @JvmStatic
    fun setVisible(view: View, gone: Boolean) =
        app.binding.adapter.BindingAdapters.setGone(view, gone)
}
