package app.util

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager

/**
 * Small helpers of the hearing test: reading a text asset and telling whether headphones are
 * plugged in or paired.
 */
object AppUtils {

    /** Output device types that play into the listener's ears only. */
    private val headsetTypes = setOf(
        AudioDeviceInfo.TYPE_WIRED_HEADSET,
        AudioDeviceInfo.TYPE_WIRED_HEADPHONES,
        AudioDeviceInfo.TYPE_USB_HEADSET,
        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP,
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO
    )

    /**
     * True when an output device of a headset type is connected; false without a context or an
     * audio service.
     */
    fun isHeadsetConnected(context: Context?): Boolean {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            ?: return false
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            .any { it.type in headsetTypes }
    }

    /** The whole asset at name, read as UTF-8 text. */
    fun readAsset(name: String, context: Context?): String {
        return context!!.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
