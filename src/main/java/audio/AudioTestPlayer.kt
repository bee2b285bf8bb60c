/*
 * Runs a digits-in-noise playback through a native OboePlayer. Digit clips fill player slots 0–2
 * and a noise clip fills slot 3, gains follow a signal-to-noise ratio, and events are placed at
 * frame positions at 44100 frames per second. init() must come first. prepare() chains
 * loadTriplet, applySnr, scheduleFrameEvents and restartIfNeeded. Native calls pass through
 * checkResult, which logs failures and hands the code on.
 */
package audio

import android.content.Context
import android.media.AudioManager
import android.util.Log
import com.fensaro.oboeplayer.OboePlayer
import java.util.Random

class AudioTestPlayer(private var context: Context?, var folder: String) {

    private var player: OboePlayer? = OboePlayer()
    private var audioManager: AudioManager? = null

    /**
     * Passed as the duration when loading the noise clip; eventSpacing goes with each digit clip.
     */
    var eventOffset = AudioConstants.FIRST
    var eventSpacing = AudioConstants.SECOND

    val sampleRate = 44100
    /**
     * Half a second, 22050 frames: the lead before the first digit and the gap after the third
     * digit.
     */
    val digitOffset = sampleRate / 2
    val noiseOffset = sampleRate / 2

    /**
     * Holds the file last loaded into each slot, so loadAudio can skip a clip that has not
     * changed.
     */
    private var digitFiles = arrayOf("", "", "", "")
    private val random = Random()

    var volumeLevel = 50

    val clampedVolume: Int
        get() = if (volumeLevel >= 100) 99 else volumeLevel

    val maxVolume: Int
        get() = audioManager?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0


    /**
     * Uses integer scaling, so a max of 15 at 50% gives 750/100 = 7; the result is 0 while
     * audioManager is null.
     */
    val normalizedVolume: Int
        get() = ((maxVolume * clampedVolume) / 100)


    val currentVolume: Int
        get() = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)

    val randomOffset: Int
        get() {
            // A random gap of 200–299 ms in frames, which runs from 8820 to 13185.
            return ((random.nextInt(100) + 200) * sampleRate) / 1000
        }


    val isVolumeChanged: Boolean
        get() = normalizedVolume != currentVolume

    // region Public API
    fun applyVolume(volume: Int? = null) {
        if (volume != null) {
            volumeLevel = volume
        }
        Log.d("Max Volume -> ", maxVolume.toString())
        Log.d("Normalized Volume -> ", normalizedVolume.toString())
        Log.d("Clamped Volume -> ", clampedVolume.toString())
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, normalizedVolume, 0)
        Log.d("FPATestInstance", "Volume set to $normalizedVolume ($clampedVolume%)")
    }

    fun applySnr(snr: Double) {
        // Only one side is attenuated: snr 6 keeps the digits at multiplier 1.0 and puts the noise
        // at about 0.501 (-6 dB), and snr -6 does the reverse.
        val dbDigits = if (snr > 0) 0.0 else snr
        val dbNoise = if (snr < 0) 0.0 else -1 * snr
        val noiseVolume = Math.pow(10.0, dbNoise / 20.0).toFloat()
        val digitVolume = Math.pow(10.0, dbDigits / 20.0).toFloat()
        val localPlayer = player
        if (localPlayer != null) {
            checkResult(localPlayer.native_setDBMultiplier(digitVolume, 0))
            checkResult(localPlayer.native_setDBMultiplier(digitVolume, 1))
            checkResult(localPlayer.native_setDBMultiplier(digitVolume, 2))
            checkResult(localPlayer.native_setDBMultiplier(noiseVolume, 3))

            Log.d(
                "FPATestInstance",
                "Set volumes with SNR: $snr, Digit Multiplier: $digitVolume, Noise Multiplier: $noiseVolume"
            )
        }
    }

    fun scheduleFrameEvents(): Long {
        var endTimeMs: Long = 0
        val localPlayer = player
        if (localPlayer != null) {
            // Clearing first stops repeated calls from stacking events; event 3 starts at frame 0.
            checkResult(localPlayer.native_clearSounds())
            checkResult(localPlayer.native_addEvent(3, 0))

            var digitStartOffset = 0
            digitStartOffset += digitOffset

            checkResult(localPlayer.native_addEvent(0, digitStartOffset))

            // Each digit follows the previous clip's full frame count plus a fresh random gap, so
            // the clips must already be loaded.
            val secondDigitStart =
                digitStartOffset + (localPlayer.native_getAudioFrameCount(0) + randomOffset)
            checkResult(localPlayer.native_addEvent(1, secondDigitStart))

            val thirdDigitStart =
                secondDigitStart + (localPlayer.native_getAudioFrameCount(1) + randomOffset)
            checkResult(localPlayer.native_addEvent(2, thirdDigitStart))

            val noiseStart =
                localPlayer.native_getAudioFrameCount(2) + noiseOffset + thirdDigitStart
            checkResult(localPlayer.native_addEvent(4, noiseStart))

            // Converts frames to ms, so 88200 frames give 2000 ms.
            endTimeMs = (noiseStart.toDouble() * 1000.0 / sampleRate.toDouble()).toLong()
        }
        return endTimeMs
    }

    /**
     * Millisecond arguments become frames in Int arithmetic, so each must stay below 48696 for
     * value × 44100 to fit; an offset of 500 gives frame 22050.
     */
    fun scheduleEvents(offset: Int, duration: Int, space: Int, pause: Int): Long {
        var endTimeMs: Long = 0
        val localPlayer = player
        if (localPlayer != null) {
            checkResult(localPlayer.native_clearSounds())
            checkResult(localPlayer.native_addEvent(3, 0))

            val digitOneStart: Int = offset * sampleRate / 1000
            checkResult(localPlayer.native_addEvent(0, digitOneStart))

            val digitTwoStart: Int = (digitOneStart) + (duration * sampleRate / 1000)
            checkResult(localPlayer.native_addEvent(1, digitTwoStart))

            val digitThreeStart: Int = (digitTwoStart) + (space * sampleRate / 1000)
            checkResult(localPlayer.native_addEvent(2, digitThreeStart))

            val noisePlaceTime: Int =
                (digitThreeStart) + (pause * sampleRate / 1000)
            checkResult(localPlayer.native_addEvent(4, noisePlaceTime))
            endTimeMs =
                (noisePlaceTime.toDouble() * 1000.0f / sampleRate.toDouble()).toLong()
        }
        return endTimeMs
    }

    /**
     * folder is prefixed as-is, so 'd/' and '7' give 'd/7.raw'; any non-digit character throws.
     */
    fun getDigitPath(digit: Char): String {
        return when (digit) {
            '0' -> "${folder}0.raw"
            '1' -> "${folder}1.raw"
            '2' -> "${folder}2.raw"
            '3' -> "${folder}3.raw"
            '4' -> "${folder}4.raw"
            '5' -> "${folder}5.raw"
            '6' -> "${folder}6.raw"
            '7' -> "${folder}7.raw"
            '8' -> "${folder}8.raw"
            '9' -> "${folder}9.raw"
            else -> throw RuntimeException("unknown digit $digit")
        }
    }

    fun init() {
        // Must run before loading or playback, which use player and context through !!.
        checkResult(player!!.native_init())
        val manager = context!!.getSystemService(Context.AUDIO_SERVICE)
        audioManager = manager as? AudioManager
    }

    fun loadAudio(
        fileName: String,
        useSingleStream: Int,
        assetNumber: Int,
        duration: Int,
        count: Int = 0
    ) {
        // assetNumber must be 0–3 to index digitFiles; loading the same file into a slot again is
        // skipped.
        if (fileName == digitFiles[assetNumber]) return
        val localPlayer = player!!
        val assets = context!!.assets
        val loadResult =
            checkResult(
                localPlayer.native_setAudioData(
                    assets,
                    fileName,
                    useSingleStream,
                    assetNumber,
                    duration
                )
            )
        // A code that passes isSuccess counts as success here.
        if (OboePlayer.errorCodes.isSuccess(loadResult)) {
            digitFiles[assetNumber] = fileName
        } else {
            // count rises from 0 and the attempt at count 11 throws, so at most 12 loads run.
            if (count > 10) throw Exception("Failed to load Audio")
            loadAudio(fileName, useSingleStream, assetNumber, duration, count + 1)
        }
    }

    fun loadTriplet(triplet: String) {
        // Digit i loads into slot i, so more than three digits would reach the noise slot or run
        // past digitFiles.
        var assetNumber = 0
        var count = 0
        while (count < triplet.length) {
            val digit = triplet[count]
            loadAudio(getDigitPath(digit), 1, assetNumber, eventSpacing)
            count++
            assetNumber++
        }
        val noisePath = "${folder}noise.raw"
        loadAudio(noisePath, 1, 3, eventOffset)
    }

    fun clearSounds() {
        checkResult(player?.native_clearSounds())
    }

    fun release() {
        checkResult(player?.native_onDestroy())
        // After this, player?. calls do nothing and player!! calls throw.
        player = null
        audioManager = null
    }

    fun stop() {
        checkResult(player?.native_onStop())
    }

    fun start() {
        checkResult(player?.native_onStart())
    }

    fun restartIfNeeded(endTimeMs: Long): Long {
        val localPlayer = player
        val errorCode: Int? = checkResult(localPlayer?.native_startEvents())
        val errorCodes = OboePlayer.errorCodes
        // A paused stream reinitialises the audio device and an underrun restarts the stream; both
        // then start the events again. A null code from a released player stops here.
        if (errorCode == null || errorCode != errorCodes.streamPausedError) {
            if (errorCode != null && errorCode == errorCodes.underRunCountError) {
                checkResult(localPlayer?.native_onStart())
                checkResult(localPlayer?.native_startEvents())
            }
        } else {
            checkResult(localPlayer?.native_reInitAudioDevice())
            checkResult(localPlayer?.native_startEvents())
        }
        return endTimeMs + 50
    }

    fun prepare(triplet: String, snr: Double): Long {
        // Loading must come before scheduling, which reads the frame counts, and the gains are set
        // before the events start.
        loadTriplet(triplet)
        applySnr(snr)
        val scheduleExecutionTime = scheduleFrameEvents()
        return restartIfNeeded(scheduleExecutionTime)
    }

    fun checkResult(result: Int?): Int? {
        if (result == null) {
            return null
        }
        val errorCodes = OboePlayer.errorCodes
        // Failures are only printed; the code is returned so callers can still branch on it.
        if (!errorCodes.isSuccess(result)) {
            System.out.println("Oboe - Error - ${errorCodes.describe(result)}")
        }
        return result
    }


}
//endregion
