/*
 * Finishes its Finisher host on back press or explicit dismiss, reporting back as handled.
 */
package app.dismiss

import app.base.BaseViewModel
import javax.inject.Inject

class DismissViewModel @Inject constructor() : BaseViewModel<Any, Finisher>() {

    override fun onBackPressed(): Boolean {
        dismissScreen()
        return true
    }

    fun dismissScreen() {
        host?.finish()
    }
}
