/*
 * Decides, when the user continues from the headset page, whether to proceed, warn about a
 * Bluetooth headset, or report that no headphones are connected. onContinueArrowClicked combines
 * the stored connection type with wired, headset and Bluetooth checks, and falls back to
 * checkBluetoothHeadphones, which queries the adapter's headphone profiles. On Android 12 and
 * above without BLUETOOTH_CONNECT it posts true on headsetState instead; the fragment asks for the
 * permission and, once granted, calls onContinueClicked, which re-enters the same flow.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset

import app.analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.checkHeadphoneProfiles
import com.fensaro.hearwho.ui.extentions.isBluetoothEnabled
import com.fensaro.hearwho.ui.extentions.isHeadsetConnected
import com.fensaro.hearwho.ui.extentions.isWiredHeadsetConnected
import com.fensaro.hearwho.ui.extentions.showDialogRes
import logging.Logger
import prefs.PreferenceDao
import app.progress.InstructionsNavigator
import javax.inject.Inject

class HeadsetViewModel @Inject constructor(
    private var analyticsUtil: Analytics,
    var sharedPreferenceDao: PreferenceDao
) : BaseViewModel<HeadsetNavigator, InstructionsNavigator>() {

    /**
     * Set when the Bluetooth warning dialog is first shown and never reset here; once true, the
     * first branch of the profile check shows neither dialog.
     */
    private var bluetoothHeadsetConnected = false
    /**
     * The only value ever posted is true, and it is set with value, so the call must come from the
     * main thread.
     */
    private val headsetStateLiveData = MutableLiveData<Boolean>()
    val headsetState: LiveData<Boolean> = headsetStateLiveData

    /**
     * Back press and back button log the same event and finish with a false result.
     */
    override fun onBackPressed(): Boolean {
        analyticsUtil.logEvent("HeadSet", "btn", "back")
        host?.finishWithResult(false)
        return true
    }

    fun onBackClicked() {
        analyticsUtil.logEvent("HeadSet", "btn", "back")
        host?.finishWithResult(false)
    }

    /**
     * Entry point the fragment uses after the permission is granted or when no request is needed.
     */
    fun onContinueClicked() {
        onContinueArrowClicked()
    }

    private fun showBluetoothHeadphoneDetectedDialog() {
        Logger.verbose("Bluetooth headset is connected.")
        bluetoothHeadsetConnected = true
        // Continue proceeds through the host, while cancel only closes the dialog because it has
        // no callback here.
        viewState?.showDialogRes(
                titleRes = R.string.warning_header,
                messageRes = R.string.bt_headset_warning_text,
                positiveButtonRes = R.string.button_continue,
                positiveCallback = {
                    host?.proceed()
                },
                negativeButtonRes = R.string.button_cancel,
                displayCancelButton = true
        )
    }

    private fun showNoHeadphonesConnectedDialog() {
        Logger.verbose("showNoHeadphonesConnectedDialog Fired")
        viewState?.showDialogRes(
                titleRes = R.string.din_test_headphones_missing_header,
                messageRes = R.string.din_test_headphones_missing_description
        )
    }

    /**
     * The permission check below returns before any adapter call when BLUETOOTH_CONNECT is missing
     * on Android 12 and above.
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetoothHeadphones() {
        Logger.verbose("checkBluetoothHeadphones()")
        // Android 12 and above: without BLUETOOTH_CONNECT the fragment asks for it first and,
        // once granted, continues again through onContinueClicked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            headsetStateLiveData.value = true
            return
        }
        // Null on devices without Bluetooth, which is handled as no headphones connected.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        Logger.verbose("bluetoothAdapter Not Equal to null? -> $bluetoothAdapter")
        if (bluetoothAdapter != null) {
            bluetoothAdapter.checkHeadphoneProfiles(context!!) {
                isHeadphonesConnected, notConnected ->
                Logger.verbose("isHeadphonesConnected $isHeadphonesConnected notConnected ${!notConnected}")
                // Example: with notConnected false and an empty stored type, isHeadphonesConnected
                // true shows the warning the first time and nothing later; with notConnected true
                // every path reaches the last else and shows the no-headphones dialog.
                if (!notConnected && (sharedPreferenceDao.getConnectionType() == "BLUETOOTH_HEADSET_DISCONNECTED" || sharedPreferenceDao.getConnectionType() == "")) {
                    Logger.verbose("isHeadphonesConnected -> false, showing no headphones connected dialog")
                    if (isHeadphonesConnected && !bluetoothHeadsetConnected) {
                        showBluetoothHeadphoneDetectedDialog()
                    } else if (!bluetoothHeadsetConnected) {
                        Logger.verbose("elseCondition")
                        showNoHeadphonesConnectedDialog()
                    }
                } else if (isHeadphonesConnected && !notConnected) {
                    Logger.verbose("isHeadphonesConnected -> true, showing Bluetooth headphone detected dialog || $isHeadphonesConnected || $notConnected")
                    showBluetoothHeadphoneDetectedDialog()
                } else {
                    showNoHeadphonesConnectedDialog()
                }
            }
        } else {
            Logger.verbose("BluetoothAdapter is null, showing no headphones connected dialog")
            showNoHeadphonesConnectedDialog()
        }
    }

    /**
     * Only an OK button is shown, and it sends the user back.
     */
    fun showBluetoothPermissionRequiredDialog() {
        Logger.verbose("Showing Bluetooth permission required dialog")
        viewState?.showDialogRes(
            titleRes = R.string.warning_header,
            messageRes = R.string.bluetooth_permission_required,
            positiveButtonRes = R.string.ok_caps,
            positiveCallback = {
                Logger.verbose("User denied bluetooth permission!!")
                host?.goBack()
            },
            displayCancelButton = false
        )
    }

    /**
     * Example: a BLUETOOTH_HEADSET_DISCONNECTED type with a wired headset plugged in passes the
     * first guard and proceeds through the wired branch. Only that wired path logs the continue
     * event.
     */
    fun onContinueArrowClicked() {
        Logger.verbose("onContinueArrowClicked()")
        val connectionType = sharedPreferenceDao.getConnectionType()
        Logger.verbose("Headset State -> $connectionType")

        if (connectionType == "BLUETOOTH_HEADSET_DISCONNECTED" && !context!!.isWiredHeadsetConnected()) {
            showNoHeadphonesConnectedDialog()
            return
        }

        // An empty stored type goes straight to the Bluetooth profile check when Bluetooth is on
        // and skips the wired and headset checks.
        when (connectionType) {
            "" -> {
                Logger.verbose("State NONE!!")
                if (context!!.isBluetoothEnabled()) {
                    Logger.verbose("Checking Bluetooth Headphones... Line 54")
                    checkBluetoothHeadphones()
                } else {
                    showNoHeadphonesConnectedDialog()
                }
            }
            else -> {
                when {
                    // A wired headset takes priority over any Bluetooth state for every non-empty
                    // type.
                    context!!.isWiredHeadsetConnected() -> {
                        Logger.verbose("WiredHeadphones Connected, Continue...")
                        analyticsUtil.logEvent("HeadSet", "btn", "continue")
                        host?.proceed()
                    }
                    context!!.isHeadsetConnected() -> {
                        Logger.verbose("Connected, showBluetoothHeadphoneDetectedDialog...")
                        showBluetoothHeadphoneDetectedDialog()
                    }
                    else -> {
                        Logger.verbose("isBluetoothEnabled -> ${context!!.isBluetoothEnabled()}")
                        // Bluetooth turned off ends in the no-headphones dialog without querying
                        // profiles.
                        if (context!!.isBluetoothEnabled()) {
                            Logger.verbose("Checking Bluetooth Headphones... Line 82")
                            checkBluetoothHeadphones()
                        } else {
                            showNoHeadphonesConnectedDialog()
                        }
                    }
                }
            }
        }
    }
}
