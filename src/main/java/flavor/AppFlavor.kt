package flavor

import app.config.AppConfig

/** Which partner launched the app, as recorded by the splash in AppConfig. */
object AppFlavor {
    /** True when the app was launched by the iCOPE partner app. */
    fun isIcope() = AppConfig.isICOPE

    /** True when the app was launched by the CAPI host app. */
    fun isCapi() = AppConfig.isCapi
}
