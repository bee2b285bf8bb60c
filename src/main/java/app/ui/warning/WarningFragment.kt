/*
 * Headset warning screen wired to WarningViewModel through the MVVM fragment base, with
 * WarningView as the host type that receives the skip callback.
 */
package app.ui.warning

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import com.fensaro.hearwho.R

class WarningFragment : BaseMvvmFragment<WarningViewModel, Any, WarningView>() {

    companion object {
        fun create(): BaseFragment = WarningFragment()
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectWarning(this)
    }

    override fun getLayoutId() = R.layout.fragment_warning_headset
}
