/*
 * Forwards each tap on the options page to the PostTestResultView host, one host call per button.
 * Every call uses getHost() with a safe call, so a tap is ignored when no host is attached, and
 * nothing is kept between taps.
 */
package app.posttest

import app.analytics.Analytics
import app.base.BaseViewModel
import result.PostTestResultView
import javax.inject.Inject

/**
 * View model of the post-test options page: each option hands over to the host screen.
 */
class PostTestViewModel
@Inject
constructor(analytics: Analytics) : BaseViewModel<Any, PostTestResultView>() {

    /** The action button leaves the post-test pages for the home screen. */
    fun onActionClicked() {
        getHost()?.openHome()
    }

    /** Opens the reminder chooser (the host asks for calendar access first). */
    fun onReminderClicked() {
        // Only asks the host; whether reminders actually open is up to the host.
        getHost()?.openReminders()
    }

    /** Opens the share page in app mode. */
    fun onShareAppClicked() {
        getHost()?.openShareApp()
    }

    /** Opens the share page in score mode. */
    fun onShareScoreClicked() {
        getHost()?.openShareScore()
    }
}
