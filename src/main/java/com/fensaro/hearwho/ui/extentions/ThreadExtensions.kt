package com.fensaro.hearwho.ui.extentions

import android.os.Handler
import android.os.Looper

/** Handler of the main thread, shared by the helpers below. */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs block on the main thread after delayMillis. */
fun runDelayed(block: () -> Unit, delayMillis: Long) {
    mainHandler.postDelayed(block, delayMillis)
}

/** Runs block now when called on the main thread, else posts it there. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs block and prints, instead of throwing, any exception it raises. */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
