package com.galrerix.soundmonitor

/**
 * Interface that abstracts the audio source used to collect data from
 * the microphone
 */
interface AudioSource {
    val sampleRate: Int
    val bufferSize : Int
    /**
     * Each buffer of 16-bit samples read from the source is handed to pcmBufferListener.
     */
    fun start(onStart : (() -> Unit)?,
              onError : ((Throwable) -> Unit)?,
              pcmBufferListener : ((ShortArray) -> Unit))

    fun stop()
}
