package com.fensaro.hearwho.ui.pages.testInstructions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.arrows.DinSetFragment
import app.base.BaseActivity
import app.base.BaseFragment
import app.di.AppComponent
import app.disclaimer.InstructionsFragment
import app.instructions.createprofile.ProfileCreateFragment
import app.instructions.selectprofile.ProfileSelectFragment
import app.progress.InstructionsNavigator
import app.progress.ProgressViewModel
import app.progress.TestAgainSource
import app.ui.warning.WarningFragment
import app.ui.warning.WarningView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.pages.dinTest.DinTestActivity
import com.fensaro.hearwho.ui.pages.profile.ProfileActivity
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationFragment
import com.rd.PageIndicatorView
import intro.explanation.IntroExplanationFragment
import intro.start.IntroStartFragment
import json.fromGson
import json.toGson
import app.config.AppConfig

/**
 * Hosts the steps between the home screen and the hearing test: noise level, headset, volume,
 * intro (start, explanation, animation), profile, practice gate and final start. The steps move
 * the flow through InstructionsNavigator; the page indicator follows the step shown.
 */
class TestInstructionsActivity :
    BaseActivity<ProgressViewModel, TestAgainSource, InstructionsNavigator>(),
    InstructionsNavigator, TestAgainSource, WarningView {

    /** Set by createIntent: this run repeats a test from the result screen. */
    override val isTestAgain: Boolean
        get() = intent.getBooleanExtra(TEST_AGAIN_KEY, false)

    /** Slide direction for the profile step that routeByBirthYear picks. */
    private var profileAnimateRight = true

    private val modelStateKey = "DINTEST_STATE_MODEL"

    override fun getLayoutId(): Int = R.layout.activity_test_instructions

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectTestInstructions(this)
    }

    override fun createInitialFragment(): BaseFragment = NoiseLevelFragment.createFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The last step index of this variant, as ProgressViewModel numbers the steps.
        viewModel.setProgressBarValue(
            when {
                hasProfileStep() -> 8
                hasIntroSteps() -> 7
                else -> 4
            }
        )
        val pageIndicator: PageIndicatorView = findViewById(R.id.instructionsPageIndicator)!!
        viewModel.progressBarLive.observe(this, Observer<Int> { last ->
            pageIndicator.count = last + 1
        })
        viewModel.stepProgressLive.observe(this, Observer<Int> { step ->
            pageIndicator.setSelection(step)
        })
        currentFragment?.let { viewModel.updateStepProgress(it) }
    }

    override fun setFragment(fragment: BaseFragment, animateRight: Boolean?) {
        super.setFragment(fragment, animateRight)
        // A request dropped during a transition leaves the indicator on the step still shown.
        viewModel.updateStepProgress(currentFragment ?: fragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(modelStateKey, viewModel.testModel.toGson())
    }

    override fun onRestoreViewModelState(savedInstanceState: Bundle, presenter: ProgressViewModel) {
        super.onRestoreViewModelState(savedInstanceState, presenter)
        savedInstanceState.getString(modelStateKey)?.let {
            presenter.restoreTest(it.fromGson(DinTestModel::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The profile pages end with this result once the profile is saved. The result arrives
        // before this screen resumes, so the next step is shown once it has.
        if (requestCode == PROFILE_REQUEST && resultCode == ProfileActivity.getResultCode()) {
            Handler(Looper.getMainLooper()).post { continueWithProfile() }
        }
    }

    /** Stand-alone builds (neither launch variant) have the profile steps. */
    private fun hasProfileStep() = !AppConfig.isPrimaryVariant() && !AppConfig.isSecondaryVariant()

    /** Stand-alone builds always show the intro; the launch variants when asked to. */
    private fun hasIntroSteps() = hasProfileStep() || AppConfig.hasIntroSteps()

    /** Shows the step that follows the intro: the profile step, or else the practice gate. */
    private fun showAfterIntro(animateRight: Boolean) {
        if (hasProfileStep()) {
            profileAnimateRight = animateRight
            viewModel.routeByBirthYear(viewModel.testModel.isTestAgain)
        } else {
            setFragment(DinSetFragment.create(), animateRight)
        }
    }

    /** Shows the last step before the ones after the intro. */
    private fun showBeforeAfterIntro() {
        when {
            !hasIntroSteps() -> setFragment(VolumeFragment.create(), false)
            viewModel.testModel.introSkipped == true -> setFragment(IntroStartFragment.create(), false)
            else -> setFragment(IntroAnimationFragment.createWithStartAtFront(false), false)
        }
    }

    /** Shows the step after the current one. */
    private fun showNextStep(animateRight: Boolean = true) {
        when (currentFragment) {
            is NoiseLevelFragment -> setFragment(HeadsetFragment.createFragment(), animateRight)
            is HeadsetFragment -> setFragment(VolumeFragment.create(), animateRight)
            is VolumeFragment ->
                if (hasIntroSteps()) setFragment(IntroStartFragment.create(), animateRight)
                else showAfterIntro(animateRight)
            is IntroStartFragment -> setFragment(IntroExplanationFragment.create(), animateRight)
            is IntroExplanationFragment ->
                setFragment(IntroAnimationFragment.createWithStartAtFront(true), animateRight)
            is IntroAnimationFragment -> showAfterIntro(animateRight)
            is ProfileCreateFragment, is ProfileSelectFragment ->
                setFragment(DinSetFragment.create(), animateRight)
            is DinSetFragment -> setFragment(InstructionsFragment.create(), animateRight)
        }
    }

    /** Shows the step before the current one; at the first step the flow closes. */
    private fun showPreviousStep(animateRight: Boolean = false) {
        when (currentFragment) {
            is NoiseLevelFragment -> finish()
            is HeadsetFragment -> setFragment(NoiseLevelFragment.createFragment(), animateRight)
            is VolumeFragment -> setFragment(HeadsetFragment.createFragment(), animateRight)
            is IntroStartFragment -> setFragment(VolumeFragment.create(), animateRight)
            is IntroExplanationFragment -> setFragment(IntroStartFragment.create(), animateRight)
            is IntroAnimationFragment -> setFragment(IntroExplanationFragment.create(), animateRight)
            is ProfileCreateFragment, is ProfileSelectFragment -> showBeforeAfterIntro()
            is DinSetFragment ->
                if (hasProfileStep()) {
                    profileAnimateRight = animateRight
                    viewModel.routeByBirthYear(viewModel.testModel.isTestAgain)
                } else {
                    showBeforeAfterIntro()
                }
            is InstructionsFragment -> setFragment(DinSetFragment.create(), animateRight)
        }
    }

    /** Starts the hearing test screen, which runs a practice while the model says so. */
    private fun openDinTest() {
        startActivity(DinTestActivity.newIntent(this))
    }

    /** Opens the profile pages; their result continues the flow. */
    @Suppress("DEPRECATION")
    private fun openProfile() {
        startActivityForResult(ProfileActivity.createIntent(this), PROFILE_REQUEST)
    }

    //region InstructionsNavigator methods

    override fun backFromDinSet(animateRight: Boolean) = showPreviousStep(animateRight)

    override fun navigateToDinTest() = openDinTest()

    override fun startTest() {
        // The practice is over once the real test starts.
        viewModel.testModel.isPractice = false
        openDinTest()
        finish()
    }

    override fun backToIntroStart(animateRight: Boolean) =
        setFragment(IntroStartFragment.create(), animateRight)

    override fun backFromProfile(animateRight: Boolean) = showPreviousStep(animateRight)

    override fun continueWithProfile() = showNextStep()

    override fun navigateToNextStep() = openProfile()

    override fun navigateToSomeoneElse() = openProfile()

    override fun skipProfile(testAgain: Boolean?) =
        setFragment(ProfileSelectFragment.create(), profileAnimateRight)

    override fun showProfile(testAgain: Boolean?) =
        setFragment(ProfileCreateFragment.create(), profileAnimateRight)

    override fun showNext(testAgain: Boolean?) = showNextStep()

    override fun skip() = showAfterIntro(true)

    override fun proceed() = showNextStep()

    override fun closeTestAgain(result: Boolean) = finishWithResult(result)

    override fun closeInstructions(result: Boolean) = finishWithResult(result)

    override fun startDemo() = openDinTest()

    override fun backFromVolume(animateRight: Boolean) = showPreviousStep(animateRight)

    override fun goToSummary() = setFragment(InstructionsFragment.create(), true)

    override fun goToNext() = showNextStep()

    override fun backFromIntroAnimation(animateRight: Boolean) = showPreviousStep(animateRight)

    override fun nextFromIntroAnimation(animateRight: Boolean) = showNextStep(animateRight)

    override fun goBack() = showPreviousStep()

    override fun continueNext() = showNextStep()

    override fun exitTest() {
        viewModel.testModel.clearData()
        finish()
    }

    override fun exitInstructions() = finish()

    override fun finishWithResult(result: Boolean) {
        setResult(if (result) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    //endregion InstructionsNavigator methods

    /** Removes the headset warning overlay, uncovering the step beneath it. */
    override fun onWarningSkipped() {
        supportFragmentManager.findFragmentByTag(WarningFragment::class.java.name)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    companion object {
        private const val TEST_AGAIN_KEY = "TEST_AGAIN"
        private const val PROFILE_REQUEST = 4

        /** Opens the instructions; testAgain marks a repeat test started from the result. */
        fun createIntent(context: Context, testAgain: Boolean): Intent =
            Intent(context, TestInstructionsActivity::class.java)
                .putExtra(TEST_AGAIN_KEY, testAgain)
    }
}
