/*
 * Forwards interval and back taps to the post-test host. Each call goes through getHost() with a
 * safe call, so when it returns null the tap changes nothing.
 */
package app.di.presenter

import app.analytics.Analytics
import app.base.BaseViewModel
import result.PostTestResultView
import javax.inject.Inject

/**
 * View model of the reminder chooser: each button picks a number of days from today.
 */
class ButtonGridViewModel
@Inject
constructor(analytics: Analytics) : BaseViewModel<Any, PostTestResultView>() {

    /** Hands the chosen interval in days to the host, which opens the reminder page. */
    fun onIntervalClicked(days: Int) {
        getHost()?.showReminderInDays(days)
    }

    /** Back returns to the options page. */
    override fun onBackPressed(): Boolean {
        getHost()?.navigateToOptions(false)
        // Back counts as handled even when no host was there to navigate.
        return true
    }
}
