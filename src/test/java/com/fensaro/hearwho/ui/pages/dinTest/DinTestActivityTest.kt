/*
 * End-to-end Robolectric test of DinTestActivity. Before each test the AudioManager reports wired
 * headphones. The test launches a practice run and then a full run, typing each triplet or a wrong
 * 000 on the keypad, pressing submit until the engine records the answer and checking every SNR
 * step. It then recomputes the SRT and score from the SNRs it saw, compares them with the view
 * model's test model and with the row written to the database, and checks that PostTestActivity is
 * started.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import android.app.Application
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DinTestBinding
import com.fensaro.din.dinTest.FPATestInstance
import com.fensaro.din.dinTest.SnrAverage
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.ui.pages.postTest.PostTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import java.time.Duration

/**
 * The hearing test as the instructions flow starts it: answers typed on the keypad and sent with
 * OK, a practice run that just closes, and a full run that stores the result and opens the
 * result screen.
 */
@RunWith(RobolectricTestRunner::class)
class DinTestActivityTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Index i holds the view id of digit key i, so keys[c - '0'] maps a digit character to its
     * button.
     */
    private val keys = intArrayOf(
        R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4,
        R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9
    )

    @Before
    fun plugInHeadphones() {
        // Both the deprecated isWiredHeadsetOn flag and the output device list are set, so either
        // way of asking sees wired headphones.
        val audioManager = app.getSystemService(AudioManager::class.java)!!
        @Suppress("DEPRECATION")
        audioManager.isWiredHeadsetOn = true
        shadowOf(audioManager).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build())
        )
    }

    @Test
    fun practiceThenFullRunThroughTheKeypad() {
        val practice = launch(practice = true)
        // With debug off, Skip test and the dB readout stay hidden; the practice hint shows.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), visibilities(practice))
        // Three practice trials with the second one answered wrong; afterwards the activity is
        // finishing and hasDoneDemo is set.
        runTrials(practice, 3, wrongAt = setOf(1))
        assertTrue("a practice run just closes", practice.isFinishing)
        assertEquals(true, practice.viewModel.testModel.hasDoneDemo)

        val full = launch(practice = false)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), visibilities(full))
        // 23 trials with wrong answers at 0-based trials 2, 5, 6, 11, 17 and 20; the stored
        // history below must therefore hold 23 entries.
        val snrs = runTrials(full, 23, wrongAt = setOf(2, 5, 6, 11, 17, 20))
        val model = full.viewModel.testModel
        // The expected SRT uses the same SnrAverage over the 24 collected SNRs (23 presented plus
        // the final one), which leaves out the first four.
        val srt = SnrAverage().averageSnr(ArrayList(snrs))
        assertEquals(srt, model.dinResultSNR!!, 1e-9)
        val calculator = HearingScoreCalculator(app)
        val score = model.dinScore!!
        // The stored score is a multiple of ten, so it can sit up to 5 from the unrounded
        // computeScore result, e.g. 62 stored as 60; the 5.0 delta allows that.
        assertEquals(0, score % 10)
        assertEquals(calculator.computeScore(srt).toDouble(), score.toDouble(), 5.0)
        assertEquals(calculator.categoryFor(score), model.dinResultCategory)
        // Pass means a score of 50 or more, the same line isPass draws.
        assertEquals(score >= 50, model.dinResultPass)

        // The row is written in the background, so it is polled for by the test date the model
        // recorded.
        val row = awaitStoredRow(model.dinTestDateInMs!!)
        assertEquals(srt, row.snr, 1e-9)
        assertEquals(model.dinScore, row.score)
        val history = row.triplets.triplets!!
        assertEquals(23, history.size)
        // Trial 2 was answered 000, so its response is 000; trial 0 was answered correctly, so its
        // response equals what was presented.
        assertEquals("000", history[2].response)
        assertEquals(history[0].presented, history[0].response)

        // Lets 300 ms of main-looper time pass so queued navigation to the result screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val next = shadowOf(full).nextStartedActivity
        assertEquals(PostTestActivity::class.java.name, next.component!!.className)
        assertTrue(full.isFinishing)
    }

    /** The visibility of Skip test, the dB readout and the practice hint. */
    private fun visibilities(activity: DinTestActivity): List<Int> {
        // The content view's first child is the layout root, and DataBindingUtil.getBinding
        // returns the binding attached to it.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val screen = DataBindingUtil.getBinding<DinTestBinding>(root)!!
        return listOf(screen.buttonSkip, screen.tvNoiseDigitLabel, screen.tvDemoHint).map { it.visibility }
    }

    /** Starts the test screen with newIntent, the practice flag set as the instructions flow sets it. */
    private fun launch(practice: Boolean): DinTestActivity {
        // Only create() runs here, so isPractice is set on the test model before start and resume.
        val controller = Robolectric.buildActivity(DinTestActivity::class.java, DinTestActivity.newIntent(app)).create()
        controller.get().viewModel.testModel.isPractice = practice
        controller.start().resume().visible()
        // 100 ms of looper time lets the screen's first posted work run before its views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return controller.get()
    }

    /**
     * Answers count triplets on the keypad (a wrong "000" at the given trials), checking each SNR
     * step, and returns the SNRs presented plus the final one.
     */
    private fun runTrials(activity: DinTestActivity, count: Int, wrongAt: Set<Int>): List<Double> {
        // Cast to FPATestInstance to read currentSnr, answers and the triplet source.
        val engine = activity.viewModel.test as FPATestInstance
        val snrs = mutableListOf<Double>()
        var previous: String? = null
        for (trial in 0 until count) {
            val triplet = awaitNewTriplet(engine, previous)
            previous = triplet
            val snr = engine.currentSnr
            snrs.add(snr)
            // A wrong answer types 000; each character c clicks keys[c - '0'].
            val answer = if (trial in wrongAt) "000" else triplet
            answer.forEach { activity.findViewById<View>(keys[it - '0'])!!.performClick() }
            // The view model must hold exactly the typed digits before submit is pressed.
            assertEquals(answer, activity.viewModel.pressedDigits)
            val deadline = System.currentTimeMillis() + 10_000
            // Submit is clicked repeatedly because an answer sent during playback is not taken;
            // the loop ends once answers has trial + 1 entries or the activity finishes. A null
            // answers list reads as count, which ends the loop only on the last trial.
            while ((engine.answers?.size ?: count) != trial + 1 && !activity.isFinishing) {
                assertTrue("playback never ended", System.currentTimeMillis() < deadline)
                Thread.sleep(50)
                activity.findViewById<View>(R.id.iv_submit)!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // The step is 4 dB for trials 0 to 2 and 2 dB after; up after a wrong answer and down
            // after a right one, clamped to [-24, 18]. For example, a wrong answer at trial 2 with
            // snr -8 expects -4.
            val step = if (trial < 3) 4.0 else 2.0
            val expected = (if (trial in wrongAt) snr + step else snr - step).coerceIn(-24.0, 18.0)
            assertEquals(expected, engine.currentSnr, 1e-9)
        }
        // The SNR after the last answer is appended too, so the list holds count + 1 values.
        snrs.add(engine.currentSnr)
        return snrs
    }

    /** Waits until the engine has drawn the next triplet (it never repeats the previous one). */
    private fun awaitNewTriplet(engine: FPATestInstance, previous: String?): String {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            val triplet = engine.tripletSource?.currentTriplet
            // currentTriplet can still hold the triplet just answered, so only a value different
            // from previous counts as the next draw.
            if (triplet != null && triplet != previous) return triplet
            assertTrue("no triplet was drawn", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            // Idling the main looper lets work posted by the engine run between polls.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The stored test of the given date, found among the unsynced ones once the background insert wrote it. */
    private fun awaitStoredRow(testDate: Long): DinTest {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Each poll builds a new DinTestDaoWrapper and blocks on its unsynced-rows query,
            // matching the row by testDateInMs.
            val row = DinTestDaoWrapper(app).getUnSyncedItems().blockingGet().firstOrNull { it.testDateInMs == testDate }
            if (row != null) return row
            assertTrue("the test was never stored", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }
}
