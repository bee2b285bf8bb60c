/*
 * Decides which screen follows launch. On every resume, onResume first handles the
 * BLUETOOTH_CONNECT permission (asking on Android 12 and above, otherwise registering the headset
 * receiver). It then starts calibration and unsynced-test syncing and posts routeToNextScreen one
 * second later; onPause cancels that pending post. routeToNextScreen checks Play Services and then
 * branches on the launch intent: a relaunch from history resets config, an iCOPE text share seeds
 * a user model, a LAUNCH_DIN action marks a CAPI launch, and anything else opens MainActivity. The
 * permission callback also routes to MainActivity when the permission is granted and closes the
 * screen when it is refused.
 */
package com.fensaro.hearwho.ui.pages.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import appinfo.AppInfo
import app.base.BaseActivity
import app.config.AppConfig
import app.di.AppComponent
import json.toGson
import com.google.gson.Gson
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.model.pojo.Gender
import com.fensaro.hearwho.model.pojo.ICOPEIncomingData
import com.fensaro.hearwho.model.pojo.UserModel
import com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity
import com.fensaro.hearwho.ui.pages.main.MainActivity
import logging.Logger
import network.DinTestSyncer
import java.util.Locale
import javax.inject.Inject

class SplashActivity : BaseActivity<SplashViewModel, SplashView, SplashNavigator>(), SplashView,
    SplashNavigator {

    companion object {
        fun getDefaultValue(): Int {
            return DEFAULT_VALUE
        }

        private val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var hearWHOCalls: DinTestSyncer

    @Inject
    lateinit var testModel: DinTestModel

    /**
     * Created with the constructing thread's Looper, which for an activity is the main thread, so
     * the delayed routing runs on the UI thread.
     */
    private val handler = Handler()

    override fun getLayoutId(): Int =
        R.layout.activity_splash

    /**
     * A missing permission starts request code 1001, which onRequestPermissionsResult matches; an
     * already granted permission registers the headset receiver at once.
     */
    private fun requestBluetoothPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT),
                1001
            )
        } else {
            registerHeadsetReceiver()
        }
    }

    override fun injectComponent(appComponent: AppComponent) = appComponent.injectSplash(this)

    override fun onPause() {
        super.onPause()
        // Cancel processing any old handlers
        handler.removeCallbacksAndMessages(null)
    }

    //Check if user has granted permission
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only code 1001 is handled here. An empty grantResults, as when the request is cancelled,
        // counts as refused and leads to the toast and finish.
        if (requestCode == 1001) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerHeadsetReceiver()
                // A grant always leads to MainActivity, whatever intent launched the splash.
                startActivity(MainActivity.createIntent(this))
                finish()
            } else {

                Toast.makeText(
                    this,
                    "Bluetooth permission is required to use this feature",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Build.VERSION_CODES.S is Android 12, the first level where BLUETOOTH_CONNECT is a
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothPermission()
        } else {
            registerHeadsetReceiver() // For older devices (pre-Android 12)
        }

        //Starting the HearWHO Sync operations
        hearWHOCalls.syncCalibration()
        // Both sync calls run on every resume, before any routing decision.
        hearWHOCalls.syncUnsyncedTests()

        // If the activity pauses within the second, onPause removes this callback and the next
        // resume posts a fresh one.
        handler.postDelayed({
            routeToNextScreen()
        }, 1000)
    }

    override fun createInitialFragment(): Nothing? = null

    fun routeToNextScreen() {
        // Check that the device has a compatible play services version
        if (!viewModel.isGooglePlayServicesAvailable) {
            // Returns without finishing; the dialog's OK action closes the screen through the view
            // model.
            viewModel.displayPlayStoreDialog()
            return
        }

        val intent = intent
        val action = intent.action
        val type = intent.type

        // The infix and binds tighter than !=, so this tests whether the history-launch flag bit
        // is set. That flag marks a reopen from recents, so stale iCOPE, CAPI-package, intro and
        // user-model state is reset and the language follows the device locale.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            analyticsUtil.trackAppLaunch()
            val lang = Locale.getDefault().language
            sharedPreferenceDao.setAppLanguage(lang)
            updateLocale()
            AppConfig.setFromIcope(false)
            AppConfig.setShowIntro(true)
            AppConfig.setSendingAppPackage("")
            AppConfig.setLaunchPackageName("")
            sharedPreferenceDao.setUserModel("")
            // With the permission already granted no answer comes back, so route here at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
            ) {
                // The permission result callback then handles routing to MainActivity.
                requestBluetoothPermission()
            } else {
                startActivity(MainActivity.createIntent(this))
                finish()
            }
        } else if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                // Any exception in this block, such as malformed JSON or a missing extra giving a
                // null model, sends the user to MainActivity; config values already set before the
                // failure are kept.
                try {
                    // Create an incoming iCope data object from the JSON string
                    // sent in the intent
                    val iCopeModel = Gson().fromJson(
                        intent.getStringExtra(Intent.EXTRA_TEXT),
                        ICOPEIncomingData::class.java
                    )

                    // Track the iCOPE launch
                    analyticsUtil.trackIcopeLaunch()

                    // Set data from iCope on the config
                    AppConfig.setSendingAppPackage(iCopeModel.sending_app_package_name)
                    AppConfig.setFromIcope(true)
                    AppConfig.setShowIntro(iCopeModel.show_intro)

                    // Set the app language and update everything to the selected locale
                    sharedPreferenceDao.setAppLanguage(iCopeModel.app_language)
                    // The iCOPE language is stored before updateLocale so the locale change uses
                    // it.
                    updateLocale()

                    // Clear any old test data
                    testModel.clearData()

                    // Create a user model from the incoming icope data
                    val userModel = UserModel()
                    userModel.userBirthYear = iCopeModel.birth_year
                    userModel.userLanguageCode = iCopeModel.first_language
                    userModel.userGender = Gender.UNSPECIFIED.toGender(iCopeModel.gender)
                    // Gender.UNSPECIFIED is the receiver used to map the incoming gender value.
                    testModel.userModel = userModel

                    // Store the userModel in settings
                    sharedPreferenceDao.setUserModel(testModel.userModel!!.toGson())

                    // Continue with the normal flow
                    startActivity(DisclaimerActivity.createIntent(this))
                    finish()

                } // If we fail to process icope intent data then launch the app as
                // normal
                catch (e: Exception) {
                    e.printStackTrace()
                    startActivity(MainActivity.createIntent(this))
                    finish()
                }
            }
        } else if ("android.intent.action.LAUNCH_DIN" == action && type != null) {

            if ("text/plain" == type) {
                Logger.logInfo("Splash -> set from CAPI")

                // Launch from CAPI
                analyticsUtil.trackCapiLaunch()
                // Unlike the iCOPE branch, no new language is stored here, so updateLocale works
                // from whatever is already saved.
                AppConfig.setFromCapi(true)
                AppConfig.setShowIntro(true)
                AppConfig.setLaunchPackageName(AppInfo.getAppPackageName())

                updateLocale()

                // Clear any old test data
                testModel.clearData()
                // Both external launch paths clear old test data and go to DisclaimerActivity
                // rather than MainActivity.
                startActivity(DisclaimerActivity.createIntent(this))
                finish()
            }
        } // Otherwise launch into the app normally
        else {
            // A plain launch is tracked as an app launch, the same as a relaunch from history.
            analyticsUtil.trackAppLaunch()
            startActivity(MainActivity.createIntent(this))
            finish()
        }
    }
}
