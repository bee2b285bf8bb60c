/*
 * Handles the intro start screen's actions: the start and skip buttons each log an instructions
 * click event and set introSkipped on the DinTestModel, then ask the InstructionsNavigator host to
 * move on.
 */
package intro.start

import app.analytics.Analytics
import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import com.fensaro.hearwho.model.pojo.DinTestModel
import javax.inject.Inject

/**
 * Intro start step: go through the intro or skip it. Skipping is remembered in the test model
 * (introSkipped), which the profile steps read to find their way back.
 */
class IntroStartPresenter @Inject constructor(
    private val testModel: DinTestModel,
    private val analyticsUtil: Analytics
) : BaseViewModel<Any, InstructionsNavigator>() {

    /** Back goes to the step before the intro. */
    override fun onBackPressed(): Boolean {
        host?.goBack()
        return true
    }

    /** Shows the intro explanation. */
    fun onStartClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "intro_start")
        // The flag is written before the host call, so any step the host opens already reads the
        // new value; the flag is set even when host is null.
        testModel.introSkipped = false
        host?.showNext(testModel.isTestAgain)
    }

    /** Skips the intro steps. */
    fun onSkipClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "intro_skip")
        testModel.introSkipped = true
        host?.skip()
    }
}
