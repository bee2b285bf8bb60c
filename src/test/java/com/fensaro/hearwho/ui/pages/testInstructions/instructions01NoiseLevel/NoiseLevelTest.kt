/*
 * Feeds a made-up microphone signal to the first instructions step and checks the level and label
 * that it settles on, and checks the view model's level-to-label mapping directly. The Room source
 * is installed before the flow is built, so that the step's recorder reads it. measure waits until
 * two readings in a row match and the level animation has stopped, then closes the flow so the
 * next room starts with a fresh recorder.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions01NoiseLevel

import android.Manifest
import android.widget.TextView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.InstructionsFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/** The first instructions step measures the room through the microphone and labels the level. */
@RunWith(RobolectricTestRunner::class)
class NoiseLevelTest {

    /** A room with a steady 1 kHz sound of the given loudness, read at the microphone's pace. */
    private class Room(private val amplitude: Double) : ShadowAudioRecord.AudioRecordSource {
        /**
         * Fills each buffer with a 1 kHz sine at a 16 kHz sample rate, which is 16 samples per
         * cycle, peaking at the room's amplitude; for example, 10000 gives samples up to ±10000.
         */
        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            for (i in 0 until sizeInShorts) {
                // The index restarts at 0 with each read, so every buffer starts at the same
                // phase; toInt truncates, so an amplitude of 3 gives samples between -3 and 3.
                audioData[offsetInShorts + i] = (amplitude * sin(2 * PI * 1000.0 * i / 16000)).toInt().toShort()
            }
            // Sleeping 20 ms per read keeps the recorder from spinning; this is the pace that
            // await's real-time loop relies on.
            Thread.sleep(20)
            return sizeInShorts
        }
    }

    /** Opens the flow in [room] and returns the label and level the page settles on. */
    private fun measure(room: Room): Pair<String, Int> {
        // The provider has to be set before InstructionsFlow is built, because the noise step
        // opens the recorder as soon as it appears.
        ShadowAudioRecord.setSourceProvider { room }
        val flow = InstructionsFlow()
        val page = flow.step as NoiseLevelFragment
        val label = page.requireView().findViewById<TextView>(R.id.tv_noise_level)!!
        // Starting at Int.MIN_VALUE means the first poll can never count as settled, because a
        // level of 0 is also ruled out.
        var last = Int.MIN_VALUE
        // Settled: two readings in a row animate to the same level.
        flow.await("a steady level") {
            val settled = page.viewModel.noiseValue != 0 && page.viewModel.noiseValue == last &&
                page.noiseAnimator?.isRunning == false
            last = page.viewModel.noiseValue
            settled
        }
        val result = label.text.toString() to page.viewModel.noiseValue
        // Closing releases the recorder and the flow before the next measure call installs a
        // different room.
        flow.close()
        return result
    }

    @Test
    fun loudAndQuietRoomsGetDifferentLabels() {
        val app = RuntimeEnvironment.getApplication()
        // The recording permission is granted once, before either room is measured, so the step
        // records instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        val (loudLabel, loudLevel) = measure(Room(10000.0))
        val (quietLabel, quietLevel) = measure(Room(3.0))

        assertEquals(app.getString(R.string.noise_level_loud), loudLabel)
        assertEquals(app.getString(R.string.noise_level_good), quietLabel)
        // A peak of 10000 has to come out above 55 dB, and a peak of 3 has to come out inside
        // 1..35 dB.
        assertTrue("loud $loudLevel dB, quiet $quietLevel dB", loudLevel > 55 && quietLevel in 1..35)
    }

    /** 35 dB and below is good, up to 55 is acceptable, above that too loud (the continue arrow hides). */
    @Test
    fun labelThresholds() {
        val flow = InstructionsFlow()
        val model = (flow.step as NoiseLevelFragment).viewModel
        // Each level is passed to updateNoiseLevelText, and the text resource and the arrow flag
        // are read straight afterwards; 35 is the last good level, 36 to 55 are acceptable, and 56
        // is the first level with showRightArrow set.
        val labels = listOf(35, 36, 55, 56).map {
            model.updateNoiseLevelText(it)
            model.noiseLevelTextRes to model.showRightArrow
        }
        val app = flow.app
        assertEquals(
            listOf(
                app.getString(R.string.noise_level_good) to false,
                app.getString(R.string.noise_level_ok) to false,
                app.getString(R.string.noise_level_ok) to false,
                app.getString(R.string.noise_level_loud) to true
            ), labels
        )
        assertFalse(model.calibrationAvailable)
        flow.close()
    }
}
