/*
 * Describes one sound: where it comes from, how long it lasts and how it is played.
 * calculateDuration fills durationInMilliseconds from the asset or file the type points at. play
 * and stop drive a caller-supplied SoundPool. id is the loaded sample ID that play needs, and
 * stopId is the stream ID that play returns and stop needs. getTotalTime combines the start delay
 * with either the timeout or the duration to give a sound's full time slot.
 */
package com.fensaro.dintest.Models

import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.SoundPool
import json.SoundFileManager
import com.fensaro.dintest.enums.SoundFileType
import java.io.IOException

class SoundWrapper {
    var pathOrUrl: String

    var type : SoundFileType

    var durationInMilliseconds : Int

    var id: Int? = null
    /**
     * Set only by play, so stop does nothing until play has run with a non-null id.
     */
    var stopId: Int? = null

    var loaded: Boolean

    var startDelay: Int

    var loop: Boolean = false

    var timeOut: Int
    var finished: Boolean

    /**
     * timeOut defaults to -1, which getTotalTime treats as "no timeout" and falls back to the
     * duration.
     */
    constructor(pathOrUrl: String, type: SoundFileType, durationInMilliseconds: Int = 0, id: Int? = null, loaded: Boolean = false, startDelay: Int = 0, timeOut: Int = -1, finished: Boolean = false) {
        this.pathOrUrl = pathOrUrl
        this.type = type
        this.durationInMilliseconds = durationInMilliseconds
        this.id = id
        this.loaded = loaded
        this.startDelay = startDelay
        this.timeOut = timeOut
        this.finished = finished
    }

    /**
     * Overwrites any duration set earlier; UNKNOWN resolves to 0.
     */
    fun calculateDuration(soundFileManager: SoundFileManager) {
        durationInMilliseconds =
                when (type) {
                    SoundFileType.ASSET -> { soundFileManager.getAssetDuration(pathOrUrl)}
                    SoundFileType.FILE -> {getAudioFileDuration(pathOrUrl)}
                    // URL sources are not handled
                    SoundFileType.URL -> { throw NullPointerException() }
                    else -> 0
                }
    }

    /**
     * A null descriptor gives 0. If prepare throws IOException, the trace is printed and the
     * player's duration is still read before release.
     */
    fun getAudioAssetDuration(fileDescriptor: AssetFileDescriptor?) : Int {
        if (fileDescriptor == null) return 0
        val mp = MediaPlayer()
        try {
            mp.setDataSource(fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.length)
            mp.prepare()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val duration: Int = mp.duration
        mp.release()

        return duration
    }
    fun getAudioFileDuration(path: String) : Int {
        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(path)
            val durationStr: String =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
            durationStr.toInt()
        }catch (ex: Exception){
            0
        } finally {
            mmr.release()
        }
    }

    /**
     * Checks only that a path string is present, not that the file or asset exists.
     */
    fun exists() : Boolean{
        return pathOrUrl.isNotBlank()
    }

    fun play(soundPool: SoundPool?) {
        if (id != null) {
            // A loop value of -1 makes SoundPool repeat until stopped, and 0 plays once; both
            // volumes are full, priority is 1 and the rate is normal.
            stopId = soundPool?.play(id!!, 1f, 1f, 1, if (loop) -1 else 0, 1f)
        }
    }

    fun stop(soundPool: SoundPool?) {
        if (stopId != null) {
            soundPool?.stop(stopId!!)
        }
    }

    fun load(soundFileManager: SoundFileManager?, theSoundPool: SoundPool?) {

    }

    /**
     * Example: startDelay 500 and timeOut 3000 give 3500; with timeOut -1 and a duration of 2000
     * the result is 2500.
     */
    fun getTotalTime(): Int {
        return if (timeOut > 0) {
            startDelay + timeOut
        } else {
            startDelay + durationInMilliseconds
        }
    }
}
