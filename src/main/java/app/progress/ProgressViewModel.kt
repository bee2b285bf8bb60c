/*
 * Drives the pre-test instruction flow: navigation requests go to the InstructionsNavigator host,
 * while two LiveData values give observers the current step index and a progress bar value. The
 * injected DinTestModel is a singleton, so restoring into it or setting its test-again flag
 * changes state every other holder sees. updateStepProgress recomputes the step from the shown
 * fragment's type, using a table chosen by app variant and by whether intro steps are enabled.
 */
package app.progress

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.arrows.DinSetFragment
import app.base.BaseViewModel
import app.disclaimer.InstructionsFragment
import app.instructions.createprofile.ProfileCreateFragment
import app.instructions.selectprofile.ProfileSelectFragment
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationFragment
import intro.explanation.IntroExplanationFragment
import intro.start.IntroStartFragment
import javax.inject.Inject
import prefs.PreferenceDao
import app.config.AppConfig

class ProgressViewModel @Inject constructor(
        private val sharedPreferenceDao: PreferenceDao,
        val testModel: DinTestModel
) : BaseViewModel<TestAgainSource, InstructionsNavigator>() {

    /**
     * Backing field for the current step, exposed read-only through stepProgressLive so that only
     * this class writes it; it starts at 0.
     */
    private val stepProgress: MutableLiveData<Int>
    val stepProgressLive: LiveData<Int>
        get() = stepProgress

    private val progressBar: MutableLiveData<Int>

    val progressBarLive: LiveData<Int>
        get() = progressBar

    init {
        stepProgress = MutableLiveData()
        stepProgress.setValue(0)



        progressBar = MutableLiveData()
        // The progress bar starts at 8 until setProgressBarValue replaces it.
        val total = 8
        progressBar.setValue(total)
    }


    /**
     * The stored birth year decides whether profile screens are needed, and testAgain, possibly
     * null, is passed to the host unchanged.
     */
    fun routeByBirthYear(testAgain: Boolean?) {
        // se ha datos de perfil salte de largo
        val userBirthYear = sharedPreferenceDao.userModel.userBirthYear
        if ( userBirthYear != null ) {
             host?.skipProfile(testAgain)
        } else {
            host?.showProfile(testAgain)
        }
    }

    fun openNext() {
        // navigate to next
        host?.showNext(null)
    }
     /**
      * Copies state into the shared injected model through restore instead of swapping the
      * reference, so other holders of that instance see the result.
      */
     fun restoreTest( testModel: DinTestModel) {
         this.testModel.restore(testModel)
     }

    /**
     * Like every write to these LiveData fields, setValue must run on the main thread.
     */
    fun setProgressBarValue(value: Int) {

        progressBar.setValue(value)
    }

    override fun onRestored() {
        // This becomes null when no view state is attached.
        testModel.isTestAgain = viewState?.isTestAgain
    }

    fun onSkip() {
        host?.skip()
    }

    fun onResume() {

    }

    fun onContinue() {
        host?.proceed()
    }

    fun updateStepProgress(fragment: Fragment) {
        if (AppConfig.isPrimaryVariant() && AppConfig.hasIntroSteps()) {
            // Example: for the primary variant with intro steps, VolumeFragment gives 2 and
            // DinSetFragment gives 6, while NoiseLevelFragment and unlisted fragments give 0.
            stepProgress.value = when (fragment) {
                is HeadsetFragment -> 1
                is VolumeFragment -> 2
                is IntroStartFragment -> 3
                is IntroExplanationFragment -> 4
                is IntroAnimationFragment -> 5
                is DinSetFragment -> 6
                is NoiseLevelFragment ->0
                is InstructionsFragment ->7
                else -> 0
            }
        }else if (AppConfig.isPrimaryVariant() && !AppConfig.hasIntroSteps()) {
            // Without intro steps, the intro fragments fall to 0 and DinSetFragment moves up to 3.
            stepProgress.value = when (fragment) {
                is DinSetFragment -> 3
                is HeadsetFragment -> 1
                is VolumeFragment -> 2
                is NoiseLevelFragment -> 0
                is InstructionsFragment ->4
                else -> 0
            }
        }else if (AppConfig.isSecondaryVariant() && AppConfig.hasIntroSteps()) {
            // Same table as the primary variant with intro steps.
            stepProgress.value = when (fragment) {
                is HeadsetFragment -> 1
                is VolumeFragment -> 2
                is IntroStartFragment -> 3
                is IntroExplanationFragment -> 4
                is IntroAnimationFragment -> 5
                is DinSetFragment -> 6
                is NoiseLevelFragment -> 0
                is InstructionsFragment ->7
                else -> 0
            }
        } else if (AppConfig.isSecondaryVariant() && !AppConfig.hasIntroSteps()) {
            stepProgress.value = when (fragment) {
                is DinSetFragment -> 3
                is HeadsetFragment -> 1
                is VolumeFragment -> 2
                is NoiseLevelFragment -> 0
                is InstructionsFragment ->4
                else -> 0
            }
        }else{
            // Reached when neither variant check is true; only this table lists the profile
            // fragments, both at 6, which pushes DinSetFragment to 7 and InstructionsFragment to
            // 8.
            stepProgress.value = when (fragment) {
                is HeadsetFragment -> 1
                is VolumeFragment -> 2
                is IntroStartFragment -> 3
                is IntroExplanationFragment -> 4
                is IntroAnimationFragment -> 5
                is ProfileSelectFragment -> 6
                is ProfileCreateFragment -> 6
                is DinSetFragment -> 7
                is InstructionsFragment -> 8
                is NoiseLevelFragment -> 0
                else -> 0
            }
        }


    }
}
