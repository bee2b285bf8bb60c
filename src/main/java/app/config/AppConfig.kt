package app.config

import device.DeviceInfo

object AppConfig {

    private val appName = "hearWHO"
    /**
     * Both sides are constants, so isRelease is true, isBeta is false and production is true.
     */
    private val isRelease = "release".equals("release", ignoreCase = true)
    private val isBeta = "release".equals("beta", ignoreCase = true)
    val production = isRelease || isBeta
    val loggingEnabled = true
    val debugEnabled = false
    val traceEnabled = false
    val offlineEnabled = false
    val mockEnabled = false
    val crashReportEnabled = false
    val legacyMode = false
    val packageName = "gov.syrotor.cspro.csentry"
    /**
     * Read once, when AppConfig initializes.
     */
    val userAgent = "hearWHO/1.1.19(Android ${DeviceInfo().osVersion()};en;${DeviceInfo().deviceModel()})"
    val genderCodeUnspecified = 1
    val genderCodeMale = 2
    val genderCodeFemale = 3
    /**
     * Fixed table of 24 values.
     */
    val calibrationOffsets = doubleArrayOf(-38.412, -44.745, -42.824, -48.793, -47.463, -48.692,
            -45.967, -49.851, -48.815, -51.418, -47.17, -49.4, -51.292, -52.999, -50.211, -53.181,
            -53.367, -54.867, -57.145, -59.846, -60.031, -58.493, -61.159, -65.061)

    /** The build flags above in the function form callers use. */
    fun isDebugEnabled() = debugEnabled
    fun isTraceEnabled() = traceEnabled
    fun isOfflineEnabled() = offlineEnabled
    fun isCrashReportEnabled() = crashReportEnabled
    fun isLegacyMode() = legacyMode

    /** Demo and test mode both come from the mock build flag. */
    fun isDemoMode() = mockEnabled
    fun isTestMode() = mockEnabled

    /** True after a launch from the iCOPE partner app; set by the splash. */
    var isICOPE = false
        private set

    /** True after a launch from the CAPI host app; set by the splash. */
    var isCapi = false
        private set

    /** Whether the instructions include the intro steps; the partner app may turn them off. */
    private var showIntro = true

    /** Package of the app that sent the launch (the iCOPE app); "" when none. */
    private var sendingAppPackage = ""

    /** Package name stored by the CAPI launch; "" after a normal launch. */
    private var launchPackageName = ""

    /** The iCOPE app to return to: the package that sent the launch. */
    val icopeAppId: String get() = sendingAppPackage

    /** The CAPI host app to return to. */
    val capiAppId: String get() = packageName

    fun setFromIcope(fromIcope: Boolean) {
        isICOPE = fromIcope
    }

    fun setFromCapi(fromCapi: Boolean) {
        isCapi = fromCapi
    }

    fun setShowIntro(show: Boolean) {
        showIntro = show
    }

    fun setSendingAppPackage(packageName: String) {
        sendingAppPackage = packageName
    }

    fun setLaunchPackageName(packageName: String) {
        launchPackageName = packageName
    }

    /** The instruction variants of a partner launch: iCOPE is primary, CAPI secondary. */
    fun isPrimaryVariant() = isICOPE
    fun isSecondaryVariant() = isCapi
    fun hasIntroSteps() = showIntro
}
