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
    val levelDebug = 1
    val levelInfo = 2
    val levelWarn = 3
    /**
     * Fixed table of 24 values.
     */
    val coordinateOffsets = doubleArrayOf(-38.412, -44.745, -42.824, -48.793, -47.463, -48.692,
            -45.967, -49.851, -48.815, -51.418, -47.17, -49.4, -51.292, -52.999, -50.211, -53.181,
            -53.367, -54.867, -57.145, -59.846, -60.031, -58.493, -61.159, -65.061)
}
