/*
 * Robolectric tests of the showDialogRes extension overloads called on a BaseView activity. Each
 * test shows a dialog, acts on the newest AlertDialog by cancelling it or clicking a button, idles
 * the main looper so posted callbacks run, and checks the labels appended to calls. The cases pin
 * when a cancel runs callback1 and when the negative button is visible.
 */
package com.fensaro.hearwho.ui.extentions

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.base.BaseView
import com.fensaro.hearwho.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The dialogs view models show through their view, and which callback each way out runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogExtensionsTest {

    /** An activity that is a BaseView, as the app's screens are. */
    class ScreenActivity : Activity(), BaseView

    /**
     * Built during construction, so JUnit's fresh instance per test gives each test its own
     * activity and an empty calls list.
     */
    private val screen = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
    private val calls = mutableListOf<String>()

    /**
     * Always the most recently shown AlertDialog, so a second showDialogRes in the same test is
     * read from its own dialog.
     */
    private fun shown(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Runs queued main-looper work so callbacks triggered by a click or cancel have run before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The positional form (splash): its one button runs the callback; a cancel does not. */
    @Test
    fun buttonRunsCallbackAndCancelDoesNotWhenNotAsked() {
        // The final false is the dismiss-callback flag, so cancelling this dialog leaves calls
        // empty.
        screen.showDialogRes(R.string.warning_header, R.string.headset_state_changed, R.string.ok_caps,
            { calls += "ok" }, null, null, false)
        val dialog = shown()
        assertEquals(screen.getString(R.string.headset_state_changed),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.cancel()
        idle()
        assertEquals(emptyList<String>(), calls)

        screen.showDialogRes(R.string.warning_header, R.string.headset_state_changed, R.string.ok_caps,
            { calls += "ok" }, null, null, false)
        shown().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("ok"), calls)
    }

    /** By default a cancelled dialog runs the first callback (the no-headphones dialog rechecks). */
    @Test
    fun cancelRunsFirstCallbackByDefault() {
        // Only header, description and callback1 are named; every other parameter keeps its
        // default, and under those defaults a cancel runs callback1.
        screen.showDialogRes(header = R.string.warning_header, description = R.string.ok_caps,
            callback1 = { calls += "first" })
        shown().cancel()
        idle()
        assertEquals(listOf("first"), calls)
    }

    /** Two buttons: the second runs the second callback only. */
    @Test
    fun secondButtonRunsSecondCallback() {
        screen.showDialogRes(
            description = R.string.warning_header, button1Text = R.string.ok_caps,
            callback1 = { calls += "first" }, button2Text = R.string.warning_header,
            callback2 = { calls += "second" }, callCallbackOnDismiss = true
        )
        // The negative button carries button2Text and runs callback2; calls holds only second, so
        // callback1 is not run as well even though callCallbackOnDismiss is true.
        shown().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("second"), calls)
    }

    /** The named forms show their negative button only when asked to. */
    @Test
    fun negativeButtonOnlyWhenAsked() {
        // This overload is chosen by the titleRes and messageRes names; with displayCancelButton
        // false the negative button is GONE even though its text is given.
        screen.showDialogRes(titleRes = R.string.warning_header, messageRes = R.string.ok_caps,
            negativeButtonRes = R.string.warning_header, displayCancelButton = false)
        assertEquals(View.GONE, shown().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)

        // A different overload, chosen by the showDismiss name; showDismiss true makes the
        // negative button visible.
        screen.showDialogRes(R.string.warning_header, R.string.ok_caps, R.string.ok_caps,
            negativeButtonRes = R.string.warning_header, showDismiss = true)
        assertEquals(View.VISIBLE, shown().getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
    }
}
