/*
 * Robolectric tests of the Context and BluetoothAdapter headset extensions. connectOutputs
 * replaces the AudioManager shadow's output list, and the first tests check how the headphone
 * checks classify speaker, wired and A2DP outputs. The Bluetooth tests drive the shadow adapter's
 * enabled flag, its HEADSET profile state and an A2DP profile proxy built with
 * java.lang.reflect.Proxy.
 */
package com.fensaro.hearwho.ui.extentions

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.AudioDeviceInfoBuilder

/** The headset checks the test screens and the headset receiver decide with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadsetExtensionsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call replaces the whole output list, so exactly the given types are reported, one
     * AudioDeviceInfo per type.
     */
    private fun connectOutputs(vararg types: Int) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        shadowOf(audioManager).setOutputDevices(
            types.map { AudioDeviceInfoBuilder.newBuilder().setType(it).build() }
        )
    }

    /** Only the speaker: no headphones of any kind, so the test must not start. */
    @Test
    fun speakerOnlyIsNoHeadphones() {
        // With only the built-in speaker every check is false; isAnyHeadphoneConnected takes the
        // context as an argument rather than as a receiver.
        connectOutputs(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
        assertFalse(context.isHeadphonesAvailable())
        assertFalse(isAnyHeadphoneConnected(context))
        assertFalse(context.isWiredHeadsetConnected())
        assertFalse(context.isHeadsetConnected())
    }

    /** A wired headset counts as wired headphones, not as a Bluetooth headset. */
    @Test
    fun wiredHeadsetIsWiredOnly() {
        // A speaker present alongside wired headphones still counts as headphones available; the
        // wired check is true and the Bluetooth one false.
        connectOutputs(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, AudioDeviceInfo.TYPE_WIRED_HEADPHONES)
        assertTrue(context.isHeadphonesAvailable())
        assertTrue(context.isWiredHeadsetConnected())
        assertFalse(context.isHeadsetConnected())
    }

    /** A Bluetooth A2DP output counts as a Bluetooth headset, not a wired one. */
    @Test
    fun bluetoothHeadsetIsBluetoothOnly() {
        // An A2DP output alone is enough for both headphones available and the Bluetooth check,
        // and the wired check stays false.
        connectOutputs(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP)
        assertTrue(context.isHeadphonesAvailable())
        assertTrue(context.isHeadsetConnected())
        assertFalse(context.isWiredHeadsetConnected())
    }

    /** Bluetooth off reads as disabled; the headset profile state decides the pre-M check. */
    @Test
    fun bluetoothStateAndHeadsetProfile() {
        // The shadow lets the test switch the adapter on and off and set profile states;
        // getDefaultAdapter is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val adapter = shadowOf(BluetoothAdapter.getDefaultAdapter())
        adapter.setEnabled(false)
        assertFalse(context.isBluetoothEnabled())
        adapter.setEnabled(true)
        assertTrue(context.isBluetoothEnabled())
        // Being enabled is not enough: the HEADSET profile must report STATE_CONNECTED before the
        // check turns true.
        assertFalse(context.isHeadsetProfileConnected())
        adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED)
        assertTrue(context.isHeadsetProfileConnected())
    }

    /** The A2DP profile reports (connected, notConnected) once per check. */
    @Test
    fun headphoneProfilesCallBack() {
        @Suppress("DEPRECATION")
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val results = mutableListOf<Pair<Boolean, Boolean>>()

        // First check: a proxy with no connected devices gives (false, true).
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dpProxy(emptyList()))
        adapter.checkHeadphoneProfiles(context) { connected, notConnected ->
            results += connected to notConnected
        }

        // A device made from a well-formed hardware address; the second proxy lists it, so the
        // check gives (true, false).
        val device = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dpProxy(listOf(device)))
        adapter.checkHeadphoneProfiles(context) { connected, notConnected ->
            results += connected to notConnected
        }

        // Each check invoked the callback exactly once, in order, and the two flags were opposite
        // both times.
        assertEquals(listOf(false to true, true to false), results)
    }

    /** A profile proxy whose connected devices are the given ones. */
    private fun a2dpProxy(devices: List<BluetoothDevice>): BluetoothProfile =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BluetoothProfile::class.java)) { _, method, _ ->
            when {
                // Only getConnectedDevices returns data; boolean methods return false because null
                // cannot be unboxed to a primitive return type, and every other method gets null.
                method.name == "getConnectedDevices" -> devices
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as BluetoothProfile
}
