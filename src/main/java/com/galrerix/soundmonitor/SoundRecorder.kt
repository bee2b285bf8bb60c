/*
 * Records PCM audio through an Android AudioRecord and passes each filled buffer to a callback.
 * Construction sizes the buffer from getMinBufferSize and may swap the unprocessed source for
 * voice recognition. start checks the RECORD_AUDIO permission, creates the recorder with limited
 * retries, starts recording and then keeps reading on the calling thread, so it does not return
 * while recording lasts. stop releases the recorder, which makes the read loop's state check fail
 * and ends start.
 */
package com.galrerix.soundmonitor

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Build
import android.util.Log

class SoundRecorder(private val context: Context,
                    override val sampleRate: Int = 16000,
                    private val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
                    private var audioSource: Int = MediaRecorder.AudioSource.UNPROCESSED,
                    private val audioFormat: Int = AudioFormat.ENCODING_PCM_16BIT) :
    com.galrerix.soundmonitor.AudioSource {

    /**
     * Fixed in init by getMinBufferSize for the rate, channel and format, and used both as the
     * array length and as the read size.
     */
    override var bufferSize: Int

    /**
     * Set by start; reading it before any start call throws UninitializedPropertyAccessException.
     */
    lateinit var pcmListener: ((ShortArray) -> Unit)
    private var recorder: AudioRecord? = null

    val isRecording: Boolean
        get() = recorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING

    /**
     * Re-creation attempts for the whole life of the object; start never resets it, so later
     * starts may get fewer.
     */
    private var retries = 3
    /**
     * One array is overwritten on every read, so a listener that keeps samples must copy them.
     */
    private var buffer: ShortArray

    init {
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat)
        buffer = ShortArray(bufferSize)
        selectAudioSource()
    }

    /**
     * Falls back from the unprocessed audio source when the device does not support it
     */
    private fun selectAudioSource() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var supported = false
        // The support property exists only from API 24; below that, supported stays false and an
        // unprocessed request always falls back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val property = audioManager.getProperty(AudioManager.PROPERTY_SUPPORT_AUDIO_SOURCE_UNPROCESSED)
            supported = (property != null)
        }
        if (audioSource == MediaRecorder.AudioSource.UNPROCESSED && !supported) {
            audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION
        }
    }

    @SuppressLint("MissingPermission")
    private fun initialize() : Boolean {
        // A recorder from a failed attempt or an earlier start is released before it is replaced.
        recorder?.release()
        recorder = AudioRecord(
            audioSource,
            sampleRate,
            channelConfig,
            audioFormat,
            bufferSize)

        // Retry creating the recorder a limited number of times
        if (recorder!!.state != AudioRecord.STATE_INITIALIZED) {
            // With retries at 3, a failing device sees up to four AudioRecord constructions, each
            // releasing the one before.
            if (retries > 0) {
                retries--
                return initialize()
            }
        }
        val initialized = recorder?.state == AudioRecord.STATE_INITIALIZED
        if (initialized) {
            Log.i(SoundRecorder::class.java.simpleName, "AudioRecord initialized.")
        }

        return initialized;
    }

    private fun readBuffers(listener: ((ShortArray) -> Unit)?) {
        while (recorder?.state == AudioRecord.STATE_INITIALIZED && isRecording) {
            recorder?.read(buffer, 0, bufferSize)
            if (listener != null) {
                listener(buffer)
            }
        }
    }

    private fun beginRecording(onStart: (() -> Unit)?, onError: ((Throwable) -> Unit)?, listener: ((ShortArray) -> Unit)) {
        // A call while already recording does nothing and invokes neither callback.
        if (recorder?.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
            recorder?.startRecording()

            if (recorder?.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                if (onStart != null) onStart.invoke()
                readBuffers(listener)
            } else {
                if (onError != null) onError.invoke(Exception("Error starting recording"))
            }
        }
    }

    @Throws (Exception:: class)
    override fun start(onStart : (() -> Unit)?,
                       onError : ((Throwable) -> Unit)?,
                       pcmBufferListener : ((ShortArray) -> Unit)) {
        this.pcmListener = pcmBufferListener

        Log.i(SoundRecorder::class.java.simpleName, "AudioRecorder start called")

        val permission : (Int) = context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO)

        // A missing permission throws to the caller rather than reaching onError.
        if (permission == PackageManager.PERMISSION_DENIED) {
            throw Exception("android.permission.RECORD_AUDIO required for SoundMonitor")
        }

        if (initialize()) {
            beginRecording(onStart, onError, pcmBufferListener)
        } else {
            if (onError != null) onError.invoke(Exception("AudioRecord failed to initialize."))
        }
    }

    override fun stop() {
        recorder?.release()
    }
}
