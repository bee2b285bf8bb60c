package com.fensaro.din.dallaLin

import dallalin.DallaLinCallback

/**
 * Controls one hearing test; onResume, start and submitAnswer can fail when no headset is
 * connected.
 */
interface DallaLinControl {
    @Throws(HeadsetNotConnectedException::class)
    fun onResume()
    fun destroy()
    @Throws(TestActiveException::class, TestDestroyedException::class, HeadsetNotConnectedException::class)
    fun start(difficulty: Int)
    fun setListener(listener: DallaLinCallback?)
    fun play()
    @Throws(
        TestNotActiveException::class,
        TestPlayingException::class,
        TestDestroyedException::class,
        TestPausedException::class,
        HeadsetNotConnectedException::class
    )
    fun submitAnswer(ear: Int, frequency: Int, answer: Int)
}
