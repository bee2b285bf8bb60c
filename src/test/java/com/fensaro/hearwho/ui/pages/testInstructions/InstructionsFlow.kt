/*
 * Drives the instructions activity in Robolectric for the single-step tests: building an instance
 * creates the activity with the same intent the home screen sends, and idles until the first step
 * is attached. Tests read the current step, click views inside that step, or wait on a condition
 * while the main looper and its clock keep moving. plugInHeadphones sets both the audio output
 * device and the stored connection type. close must be the last call, so that each test's
 * microphone and player are released before the next one starts.
 */
package com.fensaro.hearwho.ui.pages.testInstructions

import android.app.Application
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import app.base.BaseFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import prefs.PreferenceDao
import java.time.Duration

/** The instructions flow as the home screen opens it, driven step by step from the test. */
internal class InstructionsFlow {
    val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Passing false to createIntent opens the normal flow rather than the repeat-test flow.
     */
    val controller = Robolectric.buildActivity(
        TestInstructionsActivity::class.java, TestInstructionsActivity.createIntent(app, false)
    ).setup()
    val activity: TestInstructionsActivity = controller.get()

    init {
        // Idling here lets the first fragment transaction run, so step is already set when the
        // constructor returns.
        idle()
    }

    /** The step on screen. */
    val step: BaseFragment? get() = activity.currentFragment

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks a view of the step on screen and lets the main thread settle (and draw a frame). */
    fun click(id: Int) {
        // The view is looked up inside the current step, so an id shared by several steps always
        // hits the one on screen.
        step!!.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Keeps the main looper (and its clock) going until [done] holds; fails after 15 s. */
    fun await(what: String, done: () -> Boolean) {
        // The deadline uses the wall clock rather than the looper's clock, because the work being
        // waited on can run on background threads that only real time moves forward.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("$what never happened", System.currentTimeMillis() < deadline)
            // The real sleep gives background work, such as microphone reads, time to produce
            // results; the 50 ms idle then delivers those results and runs animations on the main
            // thread.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Wired headphones as the headset receiver records them. */
    fun plugInHeadphones() {
        shadowOf(app.getSystemService(AudioManager::class.java)!!).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build())
        )
        // Both the audio manager's device list and the stored connection type are set, because the
        // flow's checks may read either one.
        PreferenceDao(app).setConnectionType("HEADSET_PLUGGED")
    }

    /** Leaves the flow the way the system does, releasing microphone and player. */
    fun close() {
        // Moves the activity through pause, stop and destroy, then idles so the teardown callbacks
        // finish before the next flow is built.
        controller.pause().stop().destroy()
        idle()
    }
}
