/*
 * Supplies the intro start screen's layout and registers itself with AppComponent for injection;
 * its type arguments pair it with IntroStartPresenter and an InstructionsNavigator host.
 */
package intro.start

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.R

/** Intro start step of the instructions flow; its logic lives in IntroStartPresenter. */
class IntroStartFragment : BaseMvvmFragment<IntroStartPresenter, Any, InstructionsNavigator>() {

    companion object {
        /** A new intro start step. */
        fun create(): BaseFragment = IntroStartFragment()
    }

    override fun inject(appComponent: AppComponent) = appComponent.injectIntroStart(this)

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_4_intro_start
}
