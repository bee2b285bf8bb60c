/*
 * Shows the din-set instructions layout and, when it resumes with practice already set, tells its
 * view model to start the test.
 */
package app.arrows

import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator

class DinSetFragment :
    BaseMvvmFragment<DinSetViewModel, DinSetView, InstructionsNavigator>(),
    DinSetView {
    companion object {
        fun create(): BaseFragment = DinSetFragment()
    }

    override fun onResume() {
        super.onResume()
        // Comparing with true treats null like false, so only a screen whose practice flag was set
        // true moves straight on.
        if (viewModel.testModel.isPractice == true) {
            viewModel.onPracticeReady()
        }
    }

    override fun inject(appComponent: AppComponent) = appComponent.injectDinSet(this)

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_8_din_set
}
