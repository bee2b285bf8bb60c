/*
 * Defines the contract a digit test controller exposes: lifecycle calls, starting at a user
 * volume, and submitting a three-digit answer, with @Throws so Java callers see the checked state
 * and headset exceptions.
 */
package com.fensaro.din.dallaLin

import dallalin.DallaLinCallback

interface DallaLinControl {
    @Throws(HeadsetNotConnectedException::class)
    fun onResume()
    fun pause()
    @Throws(TestActiveException::class, TestDestroyedException::class, HeadsetNotConnectedException::class)
    fun start(userVolume: Int)
    fun setListener(listener: DallaLinCallback?)
    fun destroy()
    @Throws(
        TestNotActiveException::class,
        TestPlayingException::class,
        TestDestroyedException::class,
        TestPausedException::class,
        HeadsetNotConnectedException::class
    )
    fun submitAnswer(firstDigit: Int, secondDigit: Int, thirdDigit: Int)
}
