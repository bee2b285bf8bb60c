/*
 * Test helper that registers two packages with the shadow PackageManager so code that checks for
 * Play services finds them present. Both get the same signature, FLAG_SYSTEM, the enabled flag and
 * a version number; the signature bytes are read from the library by reflection at run time.
 */
package com.fensaro.hearwho

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import org.robolectric.Shadows.shadowOf

/**
 * Puts Google Play services on the Robolectric device the way play-services-base checks for it:
 * the Play Store and Play services packages, installed as system apps, enabled, recent enough and
 * signed with Google's certificate (taken from the library's own list of accepted certificates).
 */
object PlayServicesHost {
    private const val PLAY_SERVICES = "com.google.android.gms"
    private const val PLAY_STORE = "com.android.vending"

    /** Installs both packages on the device the context belongs to. */
    fun install(context: Context) {
        val signature = Signature(googleCertificate())
        val packageManager = shadowOf(context.packageManager)
        // Each pair is a package name and its version code; both versionCode and the long form are
        // set so either API reads the same number.
        for ((name, version) in listOf(PLAY_SERVICES to 244_000_000, PLAY_STORE to 84_000_000)) {
            val app = ApplicationInfo().apply {
                packageName = name
                flags = ApplicationInfo.FLAG_SYSTEM
                enabled = true
            }
            @Suppress("DEPRECATION")
            packageManager.installPackage(PackageInfo().apply {
                packageName = name
                versionCode = version
                longVersionCode = version.toLong()
                signatures = arrayOf(signature)
                applicationInfo = app
            })
        }
    }

    /** The first certificate the library accepts for the Play services packages. */
    private fun googleCertificate(): ByteArray {
        // Reads a private static array by reflection: isAccessible opens it and get(null) works
        // because the field is static. Its first element is then turned into a byte array by
        // invoking a declared method on it.
        val accepted = Class.forName("com.google.android.gms.common.zzm")
            .getDeclaredField("zza").apply { isAccessible = true }.get(null) as Array<*>
        val bytes = Class.forName("com.google.android.gms.common.zzj")
            .getDeclaredMethod("zzf").apply { isAccessible = true }
        return bytes.invoke(accepted[0]) as ByteArray
    }
}
