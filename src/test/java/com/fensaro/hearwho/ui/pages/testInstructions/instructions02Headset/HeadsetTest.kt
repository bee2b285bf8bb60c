/*
 * Checks the headset step's continue button, which only moves on to the volume step when
 * headphones are recorded as connected. When Bluetooth is on, the button first asks for the
 * BLUETOOTH_CONNECT permission. Each test reaches the step from a fresh InstructionsFlow and reads
 * dialog messages from the latest alert dialog.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions02Headset

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.widget.TextView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.InstructionsFlow
import com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume.VolumeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PreferenceDao

/** The headset step lets the flow go on only with headphones connected. */
@RunWith(RobolectricTestRunner::class)
class HeadsetTest {

    /** The noise step's continue arrow leads here. */
    private fun openHeadsetStep(): InstructionsFlow = InstructionsFlow().apply {
        // A real click on the noise step's next arrow reaches this step without going through its
        // view model.
        click(R.id.iv_arrow_next)
        assertTrue(step is HeadsetFragment)
    }

    private fun shownMessage(): String =
        ShadowAlertDialog.getLatestAlertDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun continuesOnlyWithHeadphonesConnected() {
        val flow = openHeadsetStep()
        // Granting the Bluetooth permission up front keeps the continue button from asking for it,
        // so that only the headset check is tested.
        shadowOf(flow.app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        PreferenceDao(flow.app).setConnectionType("HEADSET_UNPLUGGED")

        // With the stored state unplugged, continuing shows the headphones-missing message and
        // stays on this step.
        flow.click(R.id.bc_headset_continue)
        assertEquals(flow.app.getString(R.string.din_test_headphones_missing_description), shownMessage())
        assertTrue(flow.step is HeadsetFragment)
        ShadowAlertDialog.getLatestAlertDialog().dismiss()

        // Once both the output device and the stored type say plugged in, the same button moves on
        // to the volume step.
        flow.plugInHeadphones()
        flow.click(R.id.bc_headset_continue)
        assertTrue(flow.step is VolumeFragment)
        flow.close()
    }

    /** With Bluetooth on, the step asks for BLUETOOTH_CONNECT; refusing it explains and goes back. */
    @Test
    fun refusedBluetoothPermissionIsExplained() {
        val flow = openHeadsetStep()
        // Bluetooth is switched on here but the permission is not granted, so continuing has to
        // ask for it.
        shadowOf((flow.app.getSystemService(BluetoothManager::class.java)!!).adapter).setEnabled(true)

        flow.click(R.id.bc_headset_continue)
        val request = shadowOf(flow.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_CONNECT), request.requestedPermissions.toList())
        // A denial delivered through the activity's permission callback leads, after idling, to
        // the explanation dialog.
        flow.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        flow.idle()
        assertEquals(flow.app.getString(R.string.bluetooth_permission_required), shownMessage())

        // Confirming the explanation takes the flow off the headset step.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        flow.idle()
        assertTrue(flow.step !is HeadsetFragment)
        flow.close()
    }
}
