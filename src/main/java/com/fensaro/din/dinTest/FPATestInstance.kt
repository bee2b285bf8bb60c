/*
 * Runs an adaptive listening test: each round plays a digit triplet at the current SNR, takes a
 * three-digit answer, scores it and moves the SNR through SnrConfig.nextSnr until StopCriterion
 * reports enough answers, then reports the SnrAverage of the SNR history. start() resets the lists
 * and calls playTriplet(), which records the SNR and launches a coroutine that waits out playback
 * in delayMillis slices, checking headset and volume, before switching to WAITING_FOR_ANSWER.
 * submitAnswer() then either completes the test or calls playTriplet() again. state and
 * playbackJob are touched both by that coroutine and by the caller's thread, and destroy()
 * releases and nulls every helper.
 */
package com.fensaro.din.dinTest

import android.content.Context
import android.util.Log
import app.result.TestResult
import app.util.AppUtils
import audio.AudioTestPlayer
import com.fensaro.din.dallaLin.HeadsetNotConnectedException
import com.fensaro.din.dallaLin.HearFrTestState
import com.fensaro.din.dallaLin.DallaLinControl
import com.fensaro.din.dallaLin.TestActiveException
import com.fensaro.din.dallaLin.TestDestroyedException
import com.fensaro.din.dallaLin.TestNotActiveException
import com.fensaro.din.dallaLin.TestPausedException
import com.fensaro.din.dallaLin.TestPlayingException
import dallalin.DallaLinCallback
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * States run NOT_STARTED, then PLAYING and WAITING_FOR_ANSWER alternating, then COMPLETED.
 * pause() moves PLAYING to PAUSED, and destroy() tears everything down to DESTROYED.
 */
class FPATestInstance(private val context: Context?, snrConfig: SnrConfig) : DallaLinControl {
    private var callBack: DallaLinCallback? = null
    // internal config for the fpa task
    private var snrConfig: SnrConfig? = snrConfig
    // state and playbackJob are shared between the playback coroutine and the UI thread
    @Volatile
    private var state: HearFrTestState = HearFrTestState.NOT_STARTED
    /**
     * Playback is waited out in slices of this many milliseconds so headset and volume are
     * rechecked between them; an 1800 ms triplet gives three 500 ms slices and a 300 ms remainder.
     */
    val delayMillis = 500L
    @Volatile
    private var playbackJob: Job? = null
    var audioPlayer: AudioTestPlayer? = null
        private set
    var currentSnr: Double = 0.0
        private set
    // collects the answers as True/False (Boolean)
    var answers: ArrayList<Boolean>? = null
        private set
    // collects the snrs
    private var snrHistory: ArrayList<Double>? = null
    var tripletSource: TripletLoader? = null
        private set
    private var stopCriterion: StopCriterion? = null
    private var averager: SnrAverage? = null
    private var testStartTime: Long = 0L
    private var tripletStartTime: Long = 0L
    private var tripletLog: ArrayList<TestResult>? = null
    private val collectTriplets = true

    init {
        state = HearFrTestState.NOT_STARTED
        // The !! calls here throw if the config leaves initialSnr or soundFolder null.
        currentSnr = snrConfig.initialSnr!!
        answers = ArrayList()
        snrHistory = ArrayList()
        tripletLog = ArrayList()
        stopCriterion = StopCriterion(config = snrConfig)
        averager = SnrAverage()
        audioPlayer = AudioTestPlayer(context, snrConfig.soundFolder!!)
        audioPlayer!!.init()
        tripletSource = TripletLoader(context)
        Log.d("FPATestInstance", "Initialized FPATestInstance")
    }

    fun isHeadsetConnected(): Boolean {
        if (state == HearFrTestState.DESTROYED) {
            throw TestDestroyedException()
        }
        return AppUtils.isHeadsetConnected(context)
    }
    private fun reportResult() {
        val result = averager!!.averageSnr(snrHistory!!)
        callBack?.onResult(result, System.currentTimeMillis() - testStartTime, tripletLog!!)
    }

    private fun playTriplet() {
        Log.d("FPATestInstance", "Preparing and playing triplet")
        audioPlayer!!.applyVolume()
        // Recorded before playback starts; pause() removes this entry and the replay after
        // onResume() adds it again, so each presented triplet counts once.
        snrHistory!!.add(currentSnr)
        // Reports how many triplets have been presented; callBack!! requires setListener() with a
        // non-null listener before start().
        callBack!!.onProgress(snrHistory!!.size)
        setState(HearFrTestState.PLAYING)
        // The job lives in GlobalScope, so only cancelPlayback() stops it, which is why its
        // reference is kept.
        playbackJob = GlobalScope.launch {
            val playTime = audioPlayer!!.prepare(tripletSource!!.nextTriplet(), currentSnr)
            for (i in 0 until playTime / delayMillis) {
                delay(delayMillis)
                checkAudioState()
            }
            delay(playTime % delayMillis)
            checkAudioState()
            // A pause from the last check cancelled this job; end here so the test stays PAUSED.
            ensureActive()
            // Response time in submitAnswer() is measured from here, once playback has finished.
            tripletStartTime = System.currentTimeMillis()
            setState(HearFrTestState.WAITING_FOR_ANSWER)
            playbackJob = null
        }
    }

    private fun checkHeadset() {
        if (!isHeadsetConnected()) {
            throw HeadsetNotConnectedException()
        }
    }
    override fun start(userVolume: Int) {
        audioPlayer?.volumeLevel = userVolume
        checkHeadset()
        Log.d("FPATestInstance", "Starting test with volume: $userVolume")
        // Only NOT_STARTED and COMPLETED may start, so a finished instance can run again.
        when (state) {
            HearFrTestState.PLAYING, HearFrTestState.PAUSED, HearFrTestState.WAITING_FOR_ANSWER -> throw TestActiveException()
            HearFrTestState.DESTROYED -> throw TestDestroyedException()
            else -> {}
        }
        currentSnr = snrConfig!!.initialSnr!!
        answers!!.clear()
        snrHistory!!.clear()
        // A new list, so a result already reported keeps its own triplets.
        tripletLog = ArrayList()
        audioPlayer!!.eventSpacing = snrConfig!!.eventSpacing!!
        audioPlayer!!.eventOffset = snrConfig!!.eventOffset!!
        audioPlayer!!.folder = snrConfig!!.soundFolder!!
        audioPlayer!!.start()
        testStartTime = System.currentTimeMillis()
        Log.d("FPATestInstance", "Test started at $testStartTime with initial SNR $currentSnr")
        setState(HearFrTestState.WAITING_FOR_ANSWER)
        playTriplet()
    }

    override fun submitAnswer(firstDigit: Int, secondDigit: Int, thirdDigit: Int) {
        checkHeadset()
        when (state) {
            HearFrTestState.DESTROYED -> throw TestDestroyedException()
            HearFrTestState.PLAYING -> throw TestPlayingException()
            HearFrTestState.PAUSED -> throw TestPausedException()
            HearFrTestState.NOT_STARTED, HearFrTestState.COMPLETED -> throw TestNotActiveException()
            HearFrTestState.WAITING_FOR_ANSWER -> {
                Log.d("FPATestInstance", "Submitting answer in valid state: WAITING_FOR_ANSWER")
            }
        }
        // Digits 4, 0, 7 give "407", which is compared as a string with the current triplet.
        val response = firstDigit.toString() + secondDigit.toString() + thirdDigit.toString()
        // Logged before currentSnr changes, so each entry carries the SNR its triplet was played
        // at.
        if (collectTriplets) tripletLog!!.add(
            TestResult(
                tripletSource!!.currentTriplet!!,
                response,
                currentSnr,
                System.currentTimeMillis() - tripletStartTime
            )
        )
        answers!!.add(response == tripletSource?.currentTriplet)
        // index is the answer count and nextSnr looks up step index-1, so with the defaults the
        // first three answers move the SNR by 4 (0 becomes -4 after a correct one) and later ones
        // by 2, clamped to -24..18.
        currentSnr = snrConfig!!.nextSnr(answers!!.size, answers!!.last(), currentSnr)
        // With the default stopCount of 23 this ends on the 23rd answer.
        if (stopCriterion!!.isFinished(this)) {
            setState(HearFrTestState.COMPLETED)
            // when test is completed, we need to add the final snr to the history
            snrHistory!!.add(currentSnr)
            // History now holds 24 entries for 23 answers; SnrAverage skips the first four and
            // averages the remaining 20.
            reportResult()
            return
        }
        setState(HearFrTestState.PLAYING)
        playTriplet()
    }
    fun cancelPlayback() {
        audioPlayer?.clearSounds()
        // Cancelling makes the coroutine's next delay() or ensureActive() throw, so a job not yet
        // past ensureActive() stops before WAITING_FOR_ANSWER.
        playbackJob?.cancel()
    }

    override fun pause() {
        // Calls in any other state do nothing; when reached from checkAudioState() this runs on
        // the playback coroutine and cancels that same job.
        if (state == HearFrTestState.PLAYING) {
            cancelPlayback()
            snrHistory!!.removeAt(snrHistory!!.size - 1)
            audioPlayer?.stop()
            setState(HearFrTestState.PAUSED)
        }
    }

    override fun onResume() {
        if (state == HearFrTestState.PAUSED) {
            audioPlayer?.start()
            checkHeadset()
            // nextTriplet() avoids repeating the current triplet, so the replay uses a different
            // triplet at the same SNR.
            playTriplet()
        }
    }

    override fun destroy() {
        // stop() throws unless a test is active; swallowing that lets destroy() run from any
        // state, including a second time.
        try {
            stop()
        } catch (e: Exception) {}
        audioPlayer?.release()
        snrConfig?.release()
        answers?.clear()
        snrHistory?.clear()
        stopCriterion?.clear()
        averager?.release()
        tripletSource?.clear()
        audioPlayer = null
        snrConfig = null
        answers = null
        snrHistory = null
        stopCriterion = null
        averager = null
        tripletSource = null
        // The listener stays set and hears DESTROYED after teardown.
        setState(HearFrTestState.DESTROYED)
    }

    override fun setListener(callBack: DallaLinCallback?) {
        this.callBack = callBack
    }

    fun stop() {
        when (state) {
            HearFrTestState.DESTROYED -> throw TestDestroyedException()
            HearFrTestState.NOT_STARTED, HearFrTestState.COMPLETED -> throw TestNotActiveException()
            else -> {}
        }
        cancelPlayback()
        setState(HearFrTestState.COMPLETED)
    }

    /**
     * Acts only while PLAYING: an unplugged headset or a volume change pauses the test through
     * pause().
     */
    fun checkAudioState() {
        when (state) {
            HearFrTestState.DESTROYED,
            HearFrTestState.PAUSED,
            HearFrTestState.WAITING_FOR_ANSWER,
            HearFrTestState.NOT_STARTED,
            HearFrTestState.COMPLETED -> {
                return
            }
            else -> {
                if (!isHeadsetConnected() || audioPlayer!!.isVolumeChanged) {
                    pause()
                }
            }
        }
    }

    // notifies the listener only when the state actually changes
    fun setState(value: HearFrTestState) {
        // This check turns the repeated PLAYING set in submitAnswer() and playTriplet() into one
        // callback.
        if (state != value) {
            state = value
            callBack?.onState(value)
        }
    }
}
