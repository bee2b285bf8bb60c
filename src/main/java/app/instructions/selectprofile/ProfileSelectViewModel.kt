/*
 * Shows the stored profile's birth year, gender name and language name as bindable properties. The
 * user can continue with it, edit it, or test someone else. Continue and edit both copy the stored
 * profile into the shared DinTestModel, while someone-else puts a blank UserModel there instead.
 */
package app.instructions.selectprofile

import android.content.Context
import androidx.databinding.Bindable
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.UserModel
import prefs.PreferenceDao
import app.service.AppService
import javax.inject.Inject
import com.fensaro.hearwho.BR

class ProfileSelectViewModel @Inject constructor(
    context: Context,
    private val sharedPreferenceDao: PreferenceDao,
    private val testModel: DinTestModel,
    private val appService: AppService,
    private val analyticsUtil: Analytics

) : BaseViewModel<Any, InstructionsNavigator>() {

    /**
     * Read once at construction; the bindable values below come from this snapshot and do not
     * follow later changes to the stored profile.
     */
    private val userModel = sharedPreferenceDao.userModel

    private val languageNames = context.resources.getStringArray(R.array.language_name_array)
    private val languageCodes = context.resources.getStringArray(R.array.language_code_array)

    // The second argument is the data binding id of the property
    @get:Bindable
    var birthYear by bindProperty(userModel.userBirthYear.toString(), BR.birthYear)

    /**
     * userGender is force-unwrapped, so a stored profile without a gender makes construction
     * throw; appService turns the value into display text.
     */
    @get:Bindable
    var gender by bindProperty(appService.genderName(userModel.userGender!!), BR.gender)

    /**
     * The stored languagePosition indexes the names array and must lie within it, or construction
     * throws.
     */
    @get:Bindable
    var language by bindProperty(languageNames[userModel.languagePosition], BR.language)

    override fun onBackPressed(): Boolean {
        if (testModel.introSkipped == true) {
            host?.backToIntroStart(false)
        } else {
            host?.backFromProfile(false)
        }
        return true
    }

    /**
     * Same routing as the system back key; the returned flag is discarded.
     */
    fun onBackClicked() {
        onBackPressed()
    }

    fun onContinueClicked() {
        // Fetches the profile from the DAO again instead of reusing the field read at
        // construction.
        testModel.userModel = sharedPreferenceDao.userModel
        testModel.isTestSomeoneElse = false
        host?.continueWithProfile()
    }

    fun onEditProfileClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "edit_profile")
        testModel.userModel = sharedPreferenceDao.userModel
        testModel.isTestSomeoneElse = false
        // Differs from continue only in the logged event and in going to the next profile step,
        // where the profile can be changed.
        host?.navigateToNextStep()
    }

    fun onSomeoneElseClicked() {
        analyticsUtil.logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "someone_else_profile_select")

        testModel.userModel = UserModel()
        testModel.isTestSomeoneElse = true
        // The blank model replaces the stored profile, so nothing of it reaches the someone-else
        // flow.
        host?.navigateToSomeoneElse()
    }
}
