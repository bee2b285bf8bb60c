package com.fensaro.hearwho.ui.extentions

import android.app.Activity
import android.app.AlertDialog
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.base.BaseView
import com.fensaro.hearwho.R

/**
 * The activity a view shows its dialogs on: the view itself when it is an activity, else the
 * activity of a fragment. Null when there is none or it is finishing.
 */
private fun BaseView?.dialogActivity(): Activity? {
    val activity = this as? Activity ?: (this as? Fragment)?.activity
    return if (activity == null || activity.isFinishing) null else activity
}

/**
 * Shows an alert with an optional header, a message and up to two buttons. The first button
 * (button1Text, else OK) runs callback1 and the second, shown when button2Text is given, runs
 * callback2. When the dialog is cancelled without a button, callback1 runs if
 * callCallbackOnDismiss is set. cancelable false keeps back and outside touches from closing it.
 */
fun BaseView?.showDialogText(
    header: String? = null,
    description: String? = null,
    button1Text: String? = null,
    callback1: (() -> Unit)? = null,
    button2Text: String? = null,
    callback2: (() -> Unit)? = null,
    callCallbackOnDismiss: Boolean = true,
    cancelable: Boolean = true
) {
    val activity = dialogActivity() ?: return
    val builder = AlertDialog.Builder(activity)
        .setTitle(header)
        .setMessage(description)
        .setCancelable(cancelable)
        .setPositiveButton(button1Text ?: activity.getString(R.string.ok_caps)) { _, _ ->
            callback1?.invoke()
        }
    if (button2Text != null) {
        builder.setNegativeButton(button2Text) { _, _ -> callback2?.invoke() }
    }
    if (callCallbackOnDismiss) {
        builder.setOnCancelListener { callback1?.invoke() }
    }
    builder.show()
}

/**
 * showDialogText with string resources; null leaves the header, message or second button out
 * and the first button says OK.
 */
fun BaseView?.showDialogRes(
    @StringRes header: Int? = null,
    @StringRes description: Int? = null,
    @StringRes button1Text: Int? = null,
    callback1: (() -> Unit)? = null,
    @StringRes button2Text: Int? = null,
    callback2: (() -> Unit)? = null,
    callCallbackOnDismiss: Boolean = true
) {
    val activity = dialogActivity() ?: return
    showDialogText(
        header?.let(activity::getString),
        description?.let(activity::getString),
        button1Text?.let(activity::getString),
        callback1,
        button2Text?.let(activity::getString),
        callback2,
        callCallbackOnDismiss
    )
}

/**
 * showDialogRes named by title and message: the positive button runs positiveCallback, and the
 * negative button negativeButtonRes is shown only when displayCancelButton is set. A cancel runs
 * nothing.
 */
@JvmName("showDialogResTitled")
fun BaseView?.showDialogRes(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveButtonRes: Int? = null,
    positiveCallback: (() -> Unit)? = null,
    @StringRes negativeButtonRes: Int? = null,
    displayCancelButton: Boolean = false
) = showDialogRes(
    titleRes, messageRes, positiveButtonRes, positiveCallback,
    if (displayCancelButton) negativeButtonRes else null, null, false
)

/**
 * showDialogRes whose negative button negativeButtonRes is shown only when showDismiss is set;
 * the positive button runs positiveButtonAction, and a cancel runs nothing.
 */
@JvmName("showDialogResDismissable")
fun BaseView?.showDialogRes(
    @StringRes header: Int,
    @StringRes description: Int,
    @StringRes button1Text: Int,
    positiveButtonAction: (() -> Unit)? = null,
    @StringRes negativeButtonRes: Int? = null,
    showDismiss: Boolean
) = showDialogRes(
    header, description, button1Text, positiveButtonAction,
    if (showDismiss) negativeButtonRes else null, null, false
)

/** showDialogRes with a header and a message named headerText and messageText. */
@JvmName("showDialogResText")
fun BaseView?.showDialogRes(@StringRes headerText: Int, @StringRes messageText: Int) =
    showDialogRes(header = headerText, description = messageText)

/** showDialogRes with only a message and an OK button. */
@JvmName("showDialogResMessage")
fun BaseView?.showDialogRes(@StringRes messageRes: Int) = showDialogRes(description = messageRes)
