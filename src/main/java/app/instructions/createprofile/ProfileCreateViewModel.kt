/*
 * Lets the user start a new profile for themselves or for someone else. Each choice logs a click,
 * puts a fresh UserModel into the shared DinTestModel and records who is being tested. It then
 * asks the host for the matching next screen.
 */
package app.instructions.createprofile

import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.UserModel
import prefs.PreferenceDao
import javax.inject.Inject

class ProfileCreateViewModel @Inject constructor(
    sharedPreferenceDao: PreferenceDao,
    private val testModel: DinTestModel,
    private val analyticsUtil: Analytics
) : BaseViewModel<Any, InstructionsNavigator>() {

    /**
     * Handles Back: it shows the intro start again when the intro was skipped, otherwise the step
     * before, and always reports true.
     */
    override fun onBackPressed(): Boolean {
        if (testModel.introSkipped == true) {
            host?.backToIntroStart(false)
        } else {
            host?.backFromProfile(false)
        }
        return true
    }

    fun onCreateProfileClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "create_profile")
        // A fresh model keeps no fields from an earlier profile or run.
        testModel.userModel = UserModel()
        testModel.isTestSomeoneElse = false
        host?.navigateToNextStep()
    }

    fun onSomeoneElseClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "profile_somepne_else")

        testModel.userModel = UserModel()
        // Set before navigating so the following screens find the blank model and the someone-else
        // flag.
        testModel.isTestSomeoneElse = true
        host?.navigateToSomeoneElse()
    }
}
