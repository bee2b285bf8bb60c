/*
 * Instructions screen wired to InstructionsViewModel through the MVVM fragment base. Its
 * dependencies come from the app component, and each resume reloads the demo-completed flag so a
 * demo that just finished shows up.
 */
package app.disclaimer

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.R

class InstructionsFragment :
    BaseMvvmFragment<InstructionsViewModel, InstructionsView, InstructionsNavigator>(),
    InstructionsView {

    companion object {
        fun create(): BaseFragment = InstructionsFragment()
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncHasDoneDemo()
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectInstructions(this)
    }

    override fun getLayoutId() = R.layout.fragment_test_instructions_9_start
}
