/*
 * Robolectric tests for the adaptive digits-in-noise rules. The first checks SnrConfig.nextSnr
 * directly; the next two run an FPATestInstance end to end on a simulated device with wired
 * headphones, answering each triplet once playback allows it and recording what
 * DallaLinCallback.onResult reports; the last checks HearingScoreCalculator's score mapping,
 * category bands and pass mark.
 */
package com.fensaro.din.dinTest

import android.app.Application
import android.media.AudioDeviceInfo
import android.media.AudioManager
import app.result.TestResult
import com.fensaro.din.dallaLin.HearFrTestState
import com.fensaro.din.dallaLin.TestNotActiveException
import com.fensaro.din.dallaLin.TestPlayingException
import com.fensaro.hearwho.ui.pages.dinTest.HearingScoreCalculator
import dallalin.DallaLinCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** The adaptive rules of the digits-in-noise test: SNR steps, when it stops, and the score bands. */
@RunWith(RobolectricTestRunner::class)
class DinTestRulesTest {

    @Test
    fun snrStepsFourDbForTheFirstThreeAnswersThenTwoAndStaysInRange() {
        val config = SnrConfig()
        // The first argument is the answer number: at 1 and 3 the step is 4 dB (correct lowers 0
        // to -4, wrong raises -4 back to 0), and from 4 on it is 2 dB.
        assertEquals(-4.0, config.nextSnr(1, true, 0.0), 1e-9)
        assertEquals(0.0, config.nextSnr(3, false, -4.0), 1e-9)
        assertEquals(-2.0, config.nextSnr(4, true, 0.0), 1e-9)
        assertEquals(2.0, config.nextSnr(4, false, 0.0), 1e-9)
        // Results are clamped to [-24, 18]: -23 minus 2 would be -25 and is held at -24, and 16
        // plus 4 would be 20 and is held at 18.
        assertEquals(-24.0, config.nextSnr(10, true, -23.0), 1e-9)
        assertEquals(18.0, config.nextSnr(2, false, 16.0), 1e-9)
    }

    @Test
    fun testStopsAfterStopCountAnswersWithOneResult() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The simulated AudioManager reports wired headphones as its only output before the engine
        // is built.
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build())
        )
        val results = mutableListOf<ArrayList<TestResult>>()
        // stopCount = 2 ends the run after two answers; soundFolder selects the folder the triplet
        // sounds are read from.
        val engine = FPATestInstance(app, SnrConfig().apply { stopCount = 2; soundFolder = "za/" })
        engine.setListener(object : DallaLinCallback {
            override fun onState(state: HearFrTestState) {}
            override fun onProgress(progress: Int) {}
            override fun onResult(score: Double, timeElapsed: Long, parsedResults: ArrayList<TestResult>) {
                results.add(parsedResults)
            }
        })
        engine.start(50)
        // Each call waits for the current triplet's playback to end and answers it correctly, so
        // two answers reach stopCount.
        repeat(2) { submitWhenReady(engine) }

        // onResult fires once, with one TestResult per answer, and answers records each answer's
        // correctness in order.
        assertEquals(1, results.size)
        assertEquals(2, results[0].size)
        assertEquals(listOf(true, true), engine.answers)
        // Once the result is out, submitAnswer throws TestNotActiveException; the flag records the
        // throw, so the assertion below fails only if none came.
        var refused = false
        try {
            engine.submitAnswer(1, 2, 3)
        } catch (e: TestNotActiveException) {
            refused = true
        }
        assertTrue("a finished test takes no more answers", refused)
        engine.destroy()
    }

    @Test
    fun aRestartedTestReportsOnlyItsOwnTriplets() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app.getSystemService(AudioManager::class.java)).setOutputDevices(
            listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build())
        )
        val reported = mutableListOf<Int>()
        val engine = FPATestInstance(app, SnrConfig().apply { stopCount = 1; soundFolder = "za/" })
        engine.setListener(object : DallaLinCallback {
            override fun onState(state: HearFrTestState) {}
            override fun onProgress(progress: Int) {}
            override fun onResult(score: Double, timeElapsed: Long, parsedResults: ArrayList<TestResult>) {
                reported.add(parsedResults.size)
            }
        })
        // Starting again on the same engine: with stopCount 1, each run reports a list of size 1,
        // so the second result does not carry the first run's triplet.
        repeat(2) {
            engine.start(50)
            submitWhenReady(engine)
        }

        assertEquals(listOf(1, 1), reported)
        engine.destroy()
    }

    @Test
    fun scoreBandsFollowTheDimensAndTheCutOffs() {
        val calculator = HearingScoreCalculator(RuntimeEnvironment.getApplication())
        // Lower SNR means better hearing: the floor, -24, scores 100 and the ceiling, 18, scores
        // 0; in between, -10, -8 and -6 give 75, 62 and 50.
        assertEquals(100, calculator.computeScore(-24.0))
        assertEquals(75, calculator.computeScore(-10.0))
        assertEquals(62, calculator.computeScore(-8.0))
        assertEquals(50, calculator.computeScore(-6.0))
        assertEquals(0, calculator.computeScore(18.0))
        // Category 0 holds down to 70, 69 falls to 1 and 49 to 2; isPass draws its line between 49
        // and 50.
        assertEquals(0, calculator.categoryFor(70))
        assertEquals(1, calculator.categoryFor(69))
        assertEquals(2, calculator.categoryFor(49))
        assertTrue(calculator.isPass(50))
        assertFalse(calculator.isPass(49))
    }

    /** Answers the current triplet correctly once its playback has ended. */
    private fun submitWhenReady(engine: FPATestInstance) {
        // Polls against up to 10 s of wall time, because playback runs asynchronously.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // currentTriplet is null until a triplet is drawn; subtracting '0' from each character
            // gives its digit, e.g. '7' - '0' = 7.
            val triplet = engine.tripletSource!!.currentTriplet
            // TestPlayingException means the triplet is still playing, so the loop waits 50 ms and
            // tries again.
            try {
                if (triplet != null) {
                    engine.submitAnswer(triplet[0] - '0', triplet[1] - '0', triplet[2] - '0')
                    return
                }
            } catch (e: TestPlayingException) {
            }
            assertTrue("playback never ended", System.currentTimeMillis() < deadline)
            Thread.sleep(50)
        }
    }
}
