/*
 * Checks the volume step end to end: the slider value is stored in the step's model, scaled onto
 * the system music stream, kept when the flow moves on, and used while the tone clips are loaded
 * into the native player. A second test rebuilds the activity from saved state before the slider
 * has moved and expects the default volume. Both tests reach the step by plugging in headphones
 * and clicking through the noise and headset steps.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume

import android.media.AudioManager
import android.os.Bundle
import android.widget.SeekBar
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.InstructionsFlow
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import com.fensaro.oboeplayer.OboePlayer
import intro.start.IntroStartFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The volume step plays the tone through the player and keeps the slider's volume for the test. */
@RunWith(RobolectricTestRunner::class)
class VolumeTest {

    @Test
    fun sliderVolumeIsPlayedAndKeptForTheTest() {
        // Forget clips an earlier run left in the player.
        OboePlayer().native_onDestroy()
        val flow = InstructionsFlow()
        flow.plugInHeadphones()
        flow.click(R.id.iv_arrow_next)
        flow.click(R.id.bc_headset_continue)
        val page = flow.step as VolumeFragment
        flow.idle()

        // Setting the progress in code still calls the SeekBar's change listener, which is the
        // path the step uses to update its volume.
        page.requireView().findViewById<SeekBar>(R.id.sb_volume)!!.progress = 80

        assertEquals(80, page.viewModel.model.volume)
        val audio = flow.app.getSystemService(AudioManager::class.java)!!
        // The stream volume is the percentage scaled onto the stream's maximum with integer
        // division; with a maximum of 15, for example, 15 * 80 / 100 = 12.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 80 / 100,
            audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // The tone's digits 4, 5, 6 come from the default language folder.
        val sixFrames = flow.app.assets.open("za/6.raw").use { it.readBytes().size } / 2
        // Player slot 2 holds the third of the tone's digits, 6, so its frame count must match
        // that asset.
        assertEquals(sixFrames, OboePlayer().native_getAudioFrameCount(2))

        flow.click(R.id.iv_arrow_next)
        assertTrue(flow.step is IntroStartFragment)
        // Moving on to the intro start step leaves the chosen volume in the model for the test.
        assertEquals(80, page.viewModel.model.volume)
        flow.close()
    }

    @Test
    fun volumeStepRestoredBeforeTheSliderMovedKeepsTheDefault() {
        val flow = InstructionsFlow()
        flow.plugInHeadphones()
        flow.click(R.id.iv_arrow_next)
        flow.click(R.id.bc_headset_continue)
        assertTrue(flow.step is VolumeFragment)
        // The system rebuilds the flow from its saved state, as after the process was ended.
        val state = Bundle()
        // Saves state from the live controller, then builds a second activity from that bundle, as
        // the system does after the process has ended.
        flow.controller.saveInstanceState(state)
        val restored = Robolectric.buildActivity(TestInstructionsActivity::class.java,
            TestInstructionsActivity.createIntent(flow.app, false)).setup(state)
        flow.idle()

        // The restored volume step is expected to show 60, the default, because the slider had not
        // moved before the state was saved.
        assertEquals(60, (restored.get().currentFragment as VolumeFragment).viewModel.volume)
        // The restored activity is torn down on its own before the original flow is closed.
        restored.pause().stop().destroy()
        flow.close()
    }
}
