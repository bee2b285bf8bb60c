/*
 * Holds two bindable values for a welcome screen: a title filled from the app name string once
 * state is restored, and an image flag that the toggle flips after showing a dialog.
 */
package app.context

import android.content.Context
import androidx.databinding.Bindable
import app.base.BaseView
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.showDialogText
import javax.inject.Inject
import com.fensaro.hearwho.BR

class WelcomeViewModel @Inject constructor(
        context: Context
) : BaseViewModel<Any, Any>() {

    @get:Bindable
    var title: String by bindProperty("", BR.title)
    @get:Bindable
    var imageActivated: Boolean by bindProperty(false, BR.imageActivated)

    override fun onRestored() {
        // Falls back to an empty title when context is null.
        title = context?.getString(R.string.app_name) ?: ""
    }

    fun toggleImageActivated() {
        (viewState as BaseView).showDialogText("hallo")
        imageActivated = !imageActivated
    }

}
