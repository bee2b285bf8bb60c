package adapter

import android.view.View

/** The visibility adapter under the name the hearing-test screen's binding calls it by. */
object BindingAdapters {

    /** Shows the view when visible is true, else removes it from the layout (GONE). */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) =
        app.binding.adapter.BindingAdapters.setGone(view, !visible)
}
