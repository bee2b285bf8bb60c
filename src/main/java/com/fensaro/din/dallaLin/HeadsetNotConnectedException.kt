/*
 * Raised when an action needs a headset but none is connected.
 */
package com.fensaro.din.dallaLin

class HeadsetNotConnectedException : Exception("Action could not be performed there is no headset connected")
