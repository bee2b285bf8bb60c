/*
 * Receives headset state changes as event name strings from the receiver.
 */
package app.ui.warning

interface HeadsetListener {
    fun onHeadsetEvent(msg: String): Unit
}
