/*
 * Walks the whole instructions activity with Robolectric, from the noise step through the headset,
 * volume, intro, animation, profile and test-start steps, in both the normal and the repeat-test
 * flows. The step helper asserts which fragment is on screen and returns it typed, so each line
 * both checks the order of steps and drives the next one. Some steps are moved forward through
 * their view models and others through real clicks. The profile step is answered by feeding a
 * result back with receiveResult, and started test screens are read from the shadow's queue of
 * started activities. Headphones are connected before launch in the flows that must reach the
 * test.
 */
package com.fensaro.hearwho.ui.pages.testInstructions

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import app.arrows.DinSetFragment
import app.disclaimer.InstructionsFragment
import app.instructions.createprofile.ProfileCreateFragment
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.dinTest.DinTestActivity
import com.fensaro.hearwho.ui.pages.profile.ProfileActivity
import com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel.NoiseLevelFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset.HeadsetFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment
import com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation.IntroAnimationFragment
import com.rd.PageIndicatorView
import intro.explanation.IntroExplanationFragment
import intro.start.IntroStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PreferenceDao

/** The instructions flow as the home screen opens it, step by step up to the hearing test. */
@RunWith(RobolectricTestRunner::class)
class TestInstructionsActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Connected headphones are needed to get past the headset step and the test-start gate, so the
     * audio device list and the stored connection type are both set.
     */
    private fun connectHeadphones() {
        val audioManager = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audioManager).setOutputDevices(listOf(
            AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build()
        ))
        PreferenceDao(app).setConnectionType("HEADSET_PLUGGED")
    }

    /**
     * Returns the controller rather than the activity so that a test can later pause and resume
     * the activity.
     */
    private fun launch() = Robolectric.buildActivity(
        TestInstructionsActivity::class.java, TestInstructionsActivity.createIntent(app, false)
    ).setup().also { idle() }

    /**
     * Reified, so the is-check runs against the real fragment class; a failure message names
     * whatever fragment is on screen instead.
     */
    private inline fun <reified F> TestInstructionsActivity.step(): F {
        assertTrue("shown: $currentFragment", currentFragment is F)
        return currentFragment as F
    }

    /**
     * Looks the id up in the whole activity, unlike the flow helper, then idles so the resulting
     * transaction has happened before the next check.
     */
    private fun TestInstructionsActivity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun stepsGoForwardAndBackUpToThePracticeAndTheTest() {
        connectHeadphones()
        val controller = launch()
        val activity = controller.get()
        val indicator = activity.findViewById<PageIndicatorView>(R.id.instructionsPageIndicator)!!
        // The page indicator counts nine steps; the selections checked below are 3 for the intro
        // start, 6 for the profile and 7 for the test-start step.
        assertEquals(9, indicator.count)

        // Each step is moved on through its view model, and each is followed by an idle so that
        // the next fragment is on screen before step checks it.
        activity.step<NoiseLevelFragment>().viewModel.onContinueArrowClicked(); idle()
        activity.step<HeadsetFragment>().viewModel.onContinueClicked(); idle()
        activity.step<VolumeFragment>().viewModel.onContinueClicked(); idle()
        activity.step<IntroStartFragment>()
        // The intro start screen is the fourth step, so its indicator selection is index 3.
        assertEquals(3, indicator.selection)
        activity.click(R.id.btn_intro_start)
        activity.step<IntroExplanationFragment>()
        activity.click(R.id.iv_arrow_back)
        activity.step<IntroStartFragment>()
        activity.click(R.id.btn_intro_start)
        activity.click(R.id.iv_arrow_next)

        // The animation hands over after its last page; no profile is stored yet.
        repeat(4) {
            (activity.currentFragment as? IntroAnimationFragment)?.viewModel?.onNextClick(); idle()
        }
        activity.step<ProfileCreateFragment>()
        assertEquals(6, indicator.selection)
        // Going back from the profile step returns to the animation, and calling next again has to
        // get through its pages to the profile step once more.
        activity.onBackPressed(); idle()
        activity.step<IntroAnimationFragment>().viewModel.onNextClick(); idle()
        repeat(3) {
            (activity.currentFragment as? IntroAnimationFragment)?.viewModel?.onNextClick(); idle()
        }

        // Creating the profile opens the profile pages; their saved result goes on to the gate.
        activity.click(R.id.btn_create_profile)
        // The profile pages are started for a result, and sending back ProfileActivity's own
        // result code is what lets the flow move on to the test-start step.
        val profile = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ProfileActivity::class.java.name, profile.intent.component!!.className)
        shadowOf(activity).receiveResult(profile.intent, ProfileActivity.getResultCode(), null)
        idle()
        activity.step<DinSetFragment>()
        assertEquals(7, indicator.selection)

        // The first press runs the practice; coming back from it starts the real test.
        activity.click(R.id.btn_din_set_start)
        assertEquals(DinTestActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        // The first press marks the test model as practice, starts the test screen and keeps this
        // activity open so the user can come back to it.
        assertTrue(activity.viewModel.testModel.isPractice == true)
        assertFalse(activity.isFinishing)
        // Pausing and then resuming stands in for returning from the practice run; the resume is
        // what starts the real test, after which this activity finishes.
        controller.pause().resume(); idle()
        assertEquals(DinTestActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(false, activity.viewModel.testModel.isPractice)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun repeatTestGoesFromTheVolumeToTheFinalStartWhichStartsTheTest() {
        // Passing true to createIntent opens the repeat-test flow, which after the volume step
        // goes to the final start screen instead of the intro.
        connectHeadphones()
        val activity = Robolectric.buildActivity(
            TestInstructionsActivity::class.java, TestInstructionsActivity.createIntent(app, true)
        ).setup().get()
        idle()
        activity.step<NoiseLevelFragment>().viewModel.onContinueArrowClicked(); idle()
        activity.step<HeadsetFragment>().viewModel.onContinueClicked(); idle()
        activity.step<VolumeFragment>().viewModel.onContinueClicked(); idle()
        // In this flow the step after the volume is InstructionsFragment, and its demo button is
        // visible.
        activity.step<InstructionsFragment>()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_demo)!!.visibility)
        // Practice is set to true on purpose, so that the start button can be shown to clear it to
        // false before starting the test.
        activity.viewModel.testModel.isPractice = true

        activity.click(R.id.btn_start_test)

        assertEquals(DinTestActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(false, activity.viewModel.testModel.isPractice)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun practiceGateWithoutHeadphonesShowsTheDialogAndStartsNothing() {
        // No headphones are connected here, and skip jumps straight to the profile step without
        // going through the earlier steps.
        val activity = launch().get()
        activity.skip(); idle()
        // Choosing someone else also starts the profile pages for a result; feeding back the
        // result code moves the flow to the test-start step.
        activity.step<ProfileCreateFragment>().viewModel.onSomeoneElseClicked()
        shadowOf(activity).receiveResult(
            shadowOf(activity).nextStartedActivityForResult.intent, ProfileActivity.getResultCode(), null)
        idle()
        activity.step<DinSetFragment>()
        // Empties the queue of started activities so that the null check after the click sees only
        // what the click itself started.
        while (shadowOf(activity).nextStartedActivity != null) continue

        // Without connected headphones, the start button shows the headphones-missing dialog and
        // starts nothing.
        activity.click(R.id.btn_din_set_start)

        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(app.getString(R.string.din_test_headphones_missing_header), dialog.title)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        // The practice flag is not set to true when the gate refuses to start.
        assertTrue(activity.viewModel.testModel.isPractice != true)
    }
}
