/*
 * Handles skipping the headset warning by logging the skip under the instructions screen and then
 * telling the host to move on. context must be non-null when skipWarning is called.
 */
package app.ui.warning

import app.analytics.Analytics
import app.base.BaseViewModel
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import javax.inject.Inject

class WarningViewModel @Inject constructor(
) : BaseViewModel<Any, WarningView>() {


    fun skipWarning() {
        Analytics.getOrCreate(context!!)
            .logEvent(Screens.INSTRUCTIONS.value, Types.BTN_CLICK.value, "skip_headset_warning")

        host?.onWarningSkipped()
    }
}
