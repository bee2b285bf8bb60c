package app.util

import android.content.Context
import com.fensaro.hearwho.ui.extentions.isHeadsetConnected
import com.fensaro.hearwho.ui.extentions.isWiredHeadsetConnected

/**
 * Small helpers of the hearing test: reading a text asset and telling whether headphones are
 * plugged in or paired.
 */
object AppUtils {

    /** True when a wired or Bluetooth headset is connected; false without a context. */
    fun isHeadsetConnected(context: Context?): Boolean =
        context.isWiredHeadsetConnected() || context.isHeadsetConnected()

    /** The whole asset at name, read as UTF-8 text. */
    fun readAsset(name: String, context: Context?): String {
        return context!!.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
