/*
 * Shows the headset instruction page and connects its view model to the runtime Bluetooth
 * permission request. When the view model posts true on headsetState, the fragment requests
 * BLUETOOTH_CONNECT on Android 12 and above if it is missing, and otherwise re-enters the continue
 * flow. The permission result either re-enters that flow or makes the view model show a
 * permission-required dialog.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import com.fensaro.hearwho.R
import app.di.AppComponent
import logging.Logger
import app.progress.InstructionsNavigator

class HeadsetFragment : BaseMvvmFragment<HeadsetViewModel, HeadsetNavigator, InstructionsNavigator>(), HeadsetNavigator {

    companion object {
        fun createFragment(): BaseFragment {
            return HeadsetFragment()
        }
    }

    override fun getLayoutId() = R.layout.fragment_test_instructions_2_headset

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, before it starts.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            Logger.warning("Bluetooth permission granted")
            viewModel.onContinueClicked()
        } else {
            viewModel.showBluetoothPermissionRequiredDialog()
        }
    }

    private fun hasBluetoothConnectPermission(): Boolean {
        // Below Android 12 there is no BLUETOOTH_CONNECT runtime permission, so it counts as
        // granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||  // Check if OS is below Android 12
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestBluetoothPermission() {
        Logger.verbose("Fragment -> requestBluetoothPermission()")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasBluetoothConnectPermission()) {
            permissionLauncher.launch(android.Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            viewModel.onContinueClicked()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only true triggers a request; LiveData hands its stored value to a new view's observer,
        // so a stored true starts the request again after the view is recreated.
        viewModel.headsetState.observe(viewLifecycleOwner) { bluetoothRequest ->
            if (bluetoothRequest) {
                requestBluetoothPermission()
            }
        }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectHeadsetFragment(this)
    }
}
