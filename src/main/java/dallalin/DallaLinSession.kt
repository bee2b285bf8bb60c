package dallalin

import android.content.Context
import audio.AudioTestPlayer

class DallaLinSession(
    private var context: Context?, private val folder: String
) : TestSession {
    /**
     * Null after stop(), so every later call becomes a no-op.
     */
    private var session: AudioTestPlayer?

    init {
        // The player is created, initialised and started in this order before any label or level
        // can be set.
        session = AudioTestPlayer(context, folder)
        session?.init()
        session?.start()
    }

    override fun stop() {
        // Sounds are cleared before the player is released, and the player is then dropped so it
        // cannot be used again.
        session?.clearSounds()
        session?.release()
        session = null
    }

    override fun setLabel(label: String) {
        session?.loadTriplet(label)
    }

    override fun measure(
        snr: Double,
        triggerVal1: Int,
        triggerVal2: Int,
        triggerVal3: Int,
        headphoneVal: Int
    ): Long {
        session?.apply {
            this.applySnr(snr)
            val endAudioTime = this.scheduleEvents(triggerVal1, triggerVal2, triggerVal3, headphoneVal)
            // This return exits measure itself, not only the apply block.
            return restartIfNeeded(endAudioTime)
        }
        // Reached only after stop(), when there is no player left.
        return 0L
    }

    override fun setLevel(level: Int) {
        session?.applyVolume(level)
    }
}
