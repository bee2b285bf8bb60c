package util

import android.media.AudioAttributes
import android.media.SoundPool

/** Builds the SoundPool the test plays its sounds with. */
object SoundPoolFactory {
    /** Number of sounds the pool can play at once. */
    private const val MAX_STREAMS = 4

    /** A new SoundPool for media playback. */
    fun create(): SoundPool = SoundPool.Builder()
        .setMaxStreams(MAX_STREAMS)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        .build()
}
