/*
 * Launches the splash screen through Robolectric with different intents and checks two things
 * after its delay: which screen it starts next, and what it leaves in AppConfig, the preferences,
 * the test model and the analytics user property. Each test resets the shared AppConfig flags in
 * setUp, optionally installs Play services and grants BLUETOOTH_CONNECT through start, and then
 * calls route to run the main looper past the delay. Play services and the Bluetooth grant must be
 * in place before the activity is built, because the splash reads them while it routes. The last
 * two tests check that headset broadcasts and screen events get through while the splash is
 * showing.
 */
package com.fensaro.hearwho.ui.pages.splash

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.LocaleList
import android.os.Looper
import app.config.AppConfig
import com.fensaro.hearwho.PlayServicesHost
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.Gender
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBuild
import prefs.PreferenceDao
import java.time.Duration
import java.util.Locale

/**
 * The splash as the launcher, recents, the iCOPE app and CAPI start it: where it routes after its
 * delay and what it stores on the way.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * All helpers share the one Robolectric application, so preferences written here are the ones
     * the splash reads.
     */
    private val app = RuntimeEnvironment.getApplication() as Application
    private val prefs = PreferenceDao(app)
    /**
     * A getter rather than a stored value, so each assertion reads through a fresh getInstance
     * call.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(app)
    private lateinit var locale: Locale

    @Before
    fun setUp() {
        // The default locale is captured before each test so that restoreLocale can put it back.
        locale = Locale.getDefault()
        // AppConfig keeps its state across tests in the same process, so every test begins from a
        // plain launch with intro steps on.
        AppConfig.setFromIcope(false)
        AppConfig.setFromCapi(false)
        AppConfig.setShowIntro(true)
        AppConfig.setSendingAppPackage("")
    }

    @After
    fun restoreLocale() {
        // Some routes store or apply an app language; putting the captured locale back keeps every
        // test starting from the same default.
        LocaleList.setDefault(LocaleList(locale))
    }

    /**
     * The Play services host and the permission grant go in before the activity is built and set
     * up, so the splash sees them on its first check; passing false leaves either one missing.
     */
    private fun start(intent: Intent, playServices: Boolean = true, bluetooth: Boolean = true): SplashActivity {
        if (playServices) PlayServicesHost.install(app)
        if (bluetooth) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * Runs 1.1 s of main-looper time, which is long enough for the splash's delayed routing to
     * fire.
     */
    private fun route() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /**
     * Pops the next started activity and returns only its class name, or null if the splash
     * started nothing.
     */
    private fun startedScreen(splash: SplashActivity) =
        shadowOf(splash).nextStartedActivity?.component?.className

    /**
     * Builds the SEND text intent the iCOPE path expects; a null json leaves out EXTRA_TEXT, so
     * the missing-payload case can be tested.
     */
    private fun icope(json: String?) = Intent(Intent.ACTION_SEND).setType("text/plain").also {
        if (json != null) it.putExtra(Intent.EXTRA_TEXT, json)
    }

    @Test
    fun normalLaunchOpensHomeAfterTheDelay() {
        val splash = start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        // Peeking right after setup proves that routing waits for the delay and does not happen in
        // onCreate.
        assertNull("nothing before the delay", shadowOf(splash).peekNextStartedActivity())
        route()
        assertEquals(MAIN, startedScreen(splash))
        assertTrue(splash.isFinishing)
        // The app's own source name, neither partner's.
        assertTrue(analytics.getUserProperty("analytics_source") !in listOf(null, "icope", "capi"))
    }

    @Test
    fun recentsLaunchResetsTheLaunchStateThenOpensHomeOnceBluetoothIsGranted() {
        // The stored state below is the kind an iCOPE launch would leave behind; a launch from
        // history has to clear all of it.
        prefs.setAppLanguage("es")
        prefs.setUserModel("{\"userBirthYear\":1960}")
        AppConfig.setFromIcope(true)
        AppConfig.setShowIntro(false)
        AppConfig.setSendingAppPackage("org.example.partner")
        val splash = start(
            Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY),
            bluetooth = false
        )
        route()
        // The stored app language falls back to the device's own language, and the stored birth
        // year is cleared.
        assertEquals(Locale.getDefault().language, prefs.getAppLanguage())
        assertNull(prefs.getUserModel().userBirthYear)
        assertFalse(AppConfig.isICOPE)
        assertTrue(AppConfig.hasIntroSteps())
        assertEquals("", AppConfig.icopeAppId)
        // On API 31+ the permission answer moves on from here.
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(Manifest.permission.BLUETOOTH_CONNECT, request.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        splash.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        assertEquals(MAIN, startedScreen(splash))
    }

    @Test
    fun recentsLaunchWithBluetoothAlreadyGrantedOpensHome() {
        val splash = start(Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY))
        route()
        assertEquals(MAIN, startedScreen(splash))
    }

    @Test
    fun icopeLaunchStoresTheUserAndOpensTheDisclaimer() {
        // Each JSON field is expected to end up in its own place: app_language in the language
        // preference, first_language and birth_year and gender in the stored user, show_intro in
        // AppConfig's intro steps, and the package name in icopeAppId.
        val splash = start(icope(
            "{\"app_language\":\"es\",\"first_language\":\"pt\",\"show_intro\":false,\"birth_year\":1950," +
                "\"gender\":\"Female\",\"sending_app_package_name\":\"org.example.icope\"}"
        ))
        // A score seeded before routing shows that the iCOPE route clears results from an earlier
        // test.
        splash.testModel.dinScore = 70
        route()
        assertEquals(DISCLAIMER, startedScreen(splash))
        assertTrue(AppConfig.isICOPE)
        assertFalse(AppConfig.hasIntroSteps())
        assertEquals("org.example.icope", AppConfig.icopeAppId)
        assertEquals("es", prefs.getAppLanguage())
        val stored = prefs.getUserModel()
        assertEquals(1950, stored.userBirthYear)
        assertEquals("pt", stored.userLanguageCode)
        // The text "Female" is expected to map to the Gender.FEMALE enum value.
        assertEquals(Gender.FEMALE, stored.userGender)
        assertNull("old test data is cleared", splash.testModel.dinScore)
        assertEquals(1950, splash.testModel.userModel!!.userBirthYear)
        assertEquals("icope", analytics.getUserProperty("analytics_source"))
    }

    @Test
    fun icopeLaunchWithBadOrMissingJsonOpensHome() {
        // Both an unparsable payload and a missing extra fall back to the normal home route, and
        // neither turns the iCOPE flag on.
        for (json in listOf("{not json", null)) {
            val splash = start(icope(json))
            route()
            assertEquals(MAIN, startedScreen(splash))
        }
        assertFalse(AppConfig.isICOPE)
    }

    @Test
    fun capiLaunchSetsTheCapiFlagsAndOpensTheDisclaimer() {
        // Intro steps are switched off first so the test can show that the CAPI launch turns them
        // back on.
        AppConfig.setShowIntro(false)
        // The CAPI route is picked by the custom LAUNCH_DIN action alone, with no extras.
        val splash = start(Intent("android.intent.action.LAUNCH_DIN").setType("text/plain"))
        splash.testModel.dinScore = 70
        route()
        assertEquals(DISCLAIMER, startedScreen(splash))
        assertTrue(AppConfig.isCapi)
        assertTrue(AppConfig.hasIntroSteps())
        assertNull(splash.testModel.dinScore)
        assertEquals("capi", analytics.getUserProperty("analytics_source"))
    }

    @Test
    fun withoutPlayServicesTheDialogClosesTheApp() {
        // Without PlayServicesHost.install, the splash shows the required-services dialog instead
        // of routing.
        val splash = start(Intent(Intent.ACTION_MAIN), playServices = false)
        route()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.launch_dialog_play_services_required), shadowOf(dialog).title.toString())
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // Clicking the positive button and then idling must finish the splash without starting any
        // screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun realmeDevicesAreRefusedEvenWithPlayServices() {
        // Setting only the manufacturer, with Play services still installed, is enough to get the
        // same refusal dialog.
        ShadowBuild.setManufacturer("realme")
        val splash = start(Intent(Intent.ACTION_MAIN))
        route()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertNull(shadowOf(splash).peekNextStartedActivity())
    }

    @Test
    fun headsetChangeReachesTheScreenAndShowsTheWarning() {
        // Starts from the unplugged state so the broadcast's change can be seen in the stored
        // connection type.
        prefs.setConnectionType("HEADSET_UNPLUGGED")
        start(Intent(Intent.ACTION_MAIN))
        // A headset-plug broadcast with state 1 is stored as HEADSET_PLUGGED and raises the
        // warning dialog once the looper runs.
        app.sendBroadcast(Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("HEADSET_PLUGGED", prefs.getConnectionType())
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.warning_header), shadowOf(dialog).title.toString())
    }

    @Test
    fun screenEventsReachTheAnalyticsSink() {
        val splash = start(Intent(Intent.ACTION_MAIN))
        // The three parts are joined with underscores to form a single event name, so the last
        // recorded event is home_btn_start_test.
        splash.analyticsUtil.logEvent("home", "btn", "start_test")
        assertEquals("home_btn_start_test", analytics.getEventNames().last())
    }

    private companion object {
        const val MAIN = "com.fensaro.hearwho.ui.pages.main.MainActivity"
        const val DISCLAIMER = "com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity"
    }
}
