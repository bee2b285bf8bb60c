/*
 * Disclaimer screen fragment: it inflates the disclaimer layout and hands itself to the app
 * component, which injects its presenter.
 */
package app.disclaimer.model

import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent

class DisclaimerFragment : BaseMvvmFragment<DisclaimerPresenter, Any, DisclaimerView>() {
    override fun getLayoutId(): Int = R.layout.fragment_disclaimer

    override fun inject(appComponent: AppComponent) {
        appComponent.injectDisclaimerPage(this)
    }

    companion object {
        fun create(): BaseFragment = DisclaimerFragment()
    }
}
