package device

import android.os.Build

/** Facts about the device the app runs on. */
class DeviceInfo {
    /** The Android release, e.g. "14". */
    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    /** The device model name. */
    fun deviceModel(): String = Build.MODEL ?: ""
}
