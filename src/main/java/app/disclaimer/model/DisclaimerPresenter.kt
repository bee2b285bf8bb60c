/*
 * Turns disclaimer button clicks into analytics events and forwards each click to the attached
 * DisclaimerView host.
 */
package app.disclaimer.model

import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import javax.inject.Inject

class DisclaimerPresenter @Inject constructor(
    private val analyticsUtil: Analytics
) : BaseViewModel<Any, DisclaimerView>() {

    // Back navigation: logs the click, hands it to the host and reports it as handled.
    override fun onBackPressed(): Boolean {
        // Logging comes before the host call, so the click is recorded even when no host is
        // attached.
        analyticsUtil.logEvent(
            Screens.DISCLAIMER.value,
            Types.BTN_CLICK.value,
            "disclaimer_back"
        )
        host?.onBack()
        return true
    }

    /**
     * Accept and deny differ from back only in event name and host callback, and neither returns a
     * handled flag.
     */
    fun onAcceptClicked() {
        analyticsUtil.logEvent(
            Screens.DISCLAIMER.value,
            Types.BTN_CLICK.value,
            "disclaimer_accept"
        )
        host?.onAccept()
    }

    fun onDenyClicked() {
        analyticsUtil.logEvent(
            Screens.DISCLAIMER.value,
            Types.BTN_CLICK.value,
            "disclaimer_deny"
        )
        host?.onDeny()
    }
}
