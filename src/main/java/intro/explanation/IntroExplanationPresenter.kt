/*
 * Turns the explanation screen's back and next actions into InstructionsNavigator calls, and
 * routes system back through the same path as the back arrow.
 */
package intro.explanation

import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import javax.inject.Inject

/** Intro explanation step: back to the intro start, or on to the intro animation. */
class IntroExplanationPresenter @Inject constructor() :
    BaseViewModel<Any, InstructionsNavigator>() {

    /** System back does what the back arrow does. */
    override fun onBackPressed(): Boolean {
        onBackClicked()
        // Returns true even when no host is attached, because host?. then skips the navigation
        // call.
        return true
    }

    /** Shows the intro start again. */
    fun onBackClicked() {
        host?.backToIntroStart(false)
    }

    /** Goes on to the intro animation. */
    fun onNextClicked() {
        host?.proceed()
    }
}
