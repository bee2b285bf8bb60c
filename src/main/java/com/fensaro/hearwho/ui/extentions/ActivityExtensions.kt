package com.fensaro.hearwho.ui.extentions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

/** Hides the on-screen keyboard of this activity's window. */
fun Activity.hideSoftKeyboard() {
    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val token = (currentFocus ?: window.decorView).windowToken
    inputManager.hideSoftInputFromWindow(token, 0)
}

/** Readies an activity for a fragment change: the keyboard of the old screen is hidden. */
fun prepareActivity(activity: Activity) {
    activity.hideSoftKeyboard()
}

/** The multiple of multiple nearest to this value, halves rounding up (e.g. 45 -> 50, 44 -> 40). */
fun Int.roundToNearestMultiple(multiple: Int): Int =
    (this.toDouble() / multiple).roundToInt() * multiple
