/*
 * Supplies the intro explanation screen's layout and registers itself with AppComponent for
 * injection; its type arguments pair it with IntroExplanationPresenter and an
 * InstructionsNavigator host.
 */
package intro.explanation

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.R

/** Intro explanation step of the instructions flow; its logic lives in IntroExplanationPresenter. */
class IntroExplanationFragment :
    BaseMvvmFragment<IntroExplanationPresenter, Any, InstructionsNavigator>() {

    companion object {
        /** A new intro explanation step. */
        fun create(): BaseFragment = IntroExplanationFragment()
    }

    override fun inject(appComponent: AppComponent) = appComponent.injectIntroExplanation(this)

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_5_intro_explanation
}
