/*
 * Broadcast receiver that turns wired-headset plug, audio-becoming-noisy and Bluetooth ACL connect
 * and disconnect broadcasts into string events for one registered HeadsetListener. A wired unplug
 * is checked again against Bluetooth, so a Bluetooth headset that is still connected is reported
 * as connected rather than as unplugged. Microphone presence is kept in a companion field shared
 * by all instances and read through isMicConnected. Events that arrive before setListener is
 * called are dropped without notice.
 */
package app.ui.warning

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import com.fensaro.hearwho.ui.extentions.isBluetoothEnabled
import com.fensaro.hearwho.ui.extentions.isHeadsetConnected
import com.fensaro.hearwho.ui.extentions.isHeadsetProfileConnected
import logging.Logger

class HeadsetReceiver : BroadcastReceiver() {

    private var listener: HeadsetListener? = null

    companion object {
        /**
         * Process-wide flag that only wired plug events from a headset reporting a microphone
         * update.
         */
        private var micConnected: Boolean = false

        @JvmStatic
        fun isMicConnected() = micConnected
    }

    fun setListener(callback: HeadsetListener) {
        listener = callback
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        val action = intent?.action
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        when (action) {
            Intent.ACTION_HEADSET_PLUG -> {
                // A state of 0 means unplugged and 1 means plugged; -1 marks a missing extra and
                // falls through to the unknown branch.
                val state = intent.getIntExtra("state", -1)
                val hasMicrophone =
                    (intent.getIntExtra("microphone", -1)) == 1 // returns 1 if headset has mic

                when (state) {
                    0 -> {

                        Logger.broadcaster.verbose("HeadsetBroadcastReceiver Headset unplugged")

                        // After a wired unplug a Bluetooth headset may still be the output, so its
                        // connection state decides which event is sent.
                        if (context.isBluetoothEnabled()) {
                            // API 23 and above use isHeadsetConnected, while older versions query
                            // the headset profile instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (context.isHeadsetConnected()) {
                                    listener?.onHeadsetEvent("BLUETOOTH_HEADSET_CONNECTED")
                                } else {
                                    listener?.onHeadsetEvent("BLUETOOTH_HEADSET_DISCONNECTED")
                                }
                            } else {
                                if (context.isHeadsetProfileConnected()) {
                                    listener?.onHeadsetEvent("BLUETOOTH_HEADSET_CONNECTED")
                                } else {
                                    listener?.onHeadsetEvent("BLUETOOTH_HEADSET_DISCONNECTED")
                                }
                            }
                        } else {
                            listener?.onHeadsetEvent("HEADSET_UNPLUGGED")
                        }
                    }
                    1 -> {
                        Logger.broadcaster.verbose("HeadsetBroadcastReceiver Headset plugged in")
                        listener?.onHeadsetEvent("HEADSET_PLUGGED")
                    }
                    else -> Logger.broadcaster.verbose("HeadsetBroadcastReceiver Headset state unknown")
                }

                // A headset without a microphone leaves the flag as it was, and an unknown state
                // never changes it.
                if (state == 1 && hasMicrophone) {
                    // Headset plugged has Mic
                    micConnected = true
                } else if (state == 0 && hasMicrophone) {
                    // Headset disconnected had Mic
                    micConnected = false
                }
            }
            AudioManager.ACTION_AUDIO_BECOMING_NOISY -> {
                Logger.broadcaster.verbose("HeadsetBroadcastReceiver Audio source changed: Headphones unplugged or other noise becoming event")
                // NOISY is sent for every becoming-noisy broadcast, separately from the plug state
                // handling above.
                listener?.onHeadsetEvent("NOISY")
            }
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                Logger.broadcaster.run {
                    verbose("Bluetooth Device connected broadcast receiver!!")
                    verbose("Bluetooth Device -> ${
                        intent.getParcelableExtra<BluetoothDevice>(
                            BluetoothDevice.EXTRA_DEVICE
                        )
                    }")
                }
                // Every ACL connection is reported as a headset, whatever the device type.
                listener?.onHeadsetEvent("BLUETOOTH_HEADSET_CONNECTED")
            }
            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                Logger.broadcaster.verbose("Bluetooth Device disconnected broadcast receiver!!")
                listener?.onHeadsetEvent("BLUETOOTH_HEADSET_DISCONNECTED")
            }
        }
    }
}
