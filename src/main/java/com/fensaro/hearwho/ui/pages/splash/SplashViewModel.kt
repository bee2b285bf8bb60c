/*
 * Answers whether the splash may continue and shows a blocking dialog when it may not.
 * isGooglePlayServicesAvailable is worked out again on every read from GoogleApiAvailability and
 * the device maker. displayPlayStoreDialog's OK action logs and then finishes the host through
 * SplashNavigator.
 */
package com.fensaro.hearwho.ui.pages.splash

import android.os.Build
import app.base.BaseViewModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.ui.extentions.showDialogRes
import logging.Logger
import prefs.PreferenceDao
import java.util.Locale
import javax.inject.Inject

/**
 * The injected constructor arguments are not kept as properties.
 */
class SplashViewModel @Inject constructor(daoWrapper: DinTestDaoWrapper, sharedPreferenceDao: PreferenceDao) : BaseViewModel<SplashView, SplashNavigator>() {
    override fun onRestored() {
        super.onRestored()
    }

     val isGooglePlayServicesAvailable: Boolean
        get() {
            val api = GoogleApiAvailability.getInstance()
            // The non-null assertion requires a context to be set when this property is read;
            // otherwise it throws.
            val result = api.isGooglePlayServicesAvailable(context!!)
            var isAvailable = false
            // Lowercasing with Locale.ROOT keeps the maker check independent of the device
            // language.
            val deviceManufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)

            // SUCCESS on a maker containing "realme" gives false, so the activity shows the
            // dialog. SUCCESS on "vivo" or any other maker gives true. Any other result code gives
            // false after its error string is logged.
            if (result == ConnectionResult.SUCCESS) {
                // Google Play Services is available and up-to-date
                if (deviceManufacturer.contains("vivo")) {
                    Logger.logDebug("This device is a Vivo device")
                    isAvailable = true
                } else if (deviceManufacturer.contains("realme")) {
                    Logger.logDebug("This device is a Realme device")
                    isAvailable = false
                } else {
                    Logger.logDebug("Google Play Services are available and the device is not Vivo or Realme")
                    isAvailable = true
                }
            } else {
                // Google Play Services is not available or is an unsupported version
                Logger.logError(api.getErrorString(result))
            }

            return isAvailable
        }

     fun displayPlayStoreDialog() {
         // Only show the dialog if the current view state exists
          viewState?.showDialogRes(R.string.launch_dialog_play_services_required,
                 R.string.launch_dialog_play_services_required_details,
                 R.string.ok_caps,
                 {
                     // Tapping OK logs the event and closes the splash, so the app stops here
                     // without Play Services.
                     Logger.logInfo("no Play services")
                     // Close the host screen
                     host?.finish()
                      },
                 null,
                 null,
                 false)
     }
}
