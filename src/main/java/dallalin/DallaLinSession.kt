/*
 * Implements TestSession with one AudioTestPlayer that the constructor creates, initialises and
 * starts, so playback begins as soon as the session exists. stop clears the sounds, releases the
 * player and sets it to null. After that every other call does nothing, and playTriplet returns
 * 0L.
 */
package dallalin

import android.content.Context
import audio.AudioTestPlayer

class DallaLinSession(
    private var context: Context?, private val folder: String
) : TestSession {
    private var player: AudioTestPlayer?

    init {
        player = AudioTestPlayer(context, folder)
        player?.init()
        player?.start()
    }

    override fun stop() {
        player?.clearSounds()
        player?.release()
        player = null
    }

    override fun loadTriplet(triplet: String) {
        player?.loadTriplet(triplet)
    }

    override fun playTriplet(
        snr: Double,
        offset: Int,
        duration: Int,
        space: Int,
        pause: Int
    ): Long {
        player?.apply {
            this.applySnr(snr)
            val endAudioTime = this.scheduleEvents(offset, duration, space, pause)
            // This return exits playTriplet itself, not only the apply block.
            return restartIfNeeded(endAudioTime)
        }
        return 0L
    }

    override fun setLevel(level: Int) {
        player?.applyVolume(level)
    }
}
