package appinfo

import com.fensaro.hearwho.BuildConfig

/** Facts about this app's own package. */
object AppInfo {
    /** This app's package name. */
    fun getAppPackageName(): String = BuildConfig.APPLICATION_ID
}
