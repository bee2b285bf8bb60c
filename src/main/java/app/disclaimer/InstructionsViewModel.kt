/*
 * Drives the instructions screen by logging each button press to analytics, checking for
 * headphones before a demo or the real test starts, and routing back presses to the host
 * navigator. The shared DinTestModel carries the practice flag and the demo status between
 * screens, so isPractice must be set before the host is told to start.
 */
package app.disclaimer

import androidx.databinding.Bindable
import app.analytics.Analytics
import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.extentions.isHeadphonesAvailable
import com.fensaro.hearwho.ui.extentions.showDialogRes
import javax.inject.Inject
import logging.Logger
import com.fensaro.hearwho.BR

class InstructionsViewModel @Inject constructor(
    private val testModel: DinTestModel,
    private val analyticsUtil: Analytics
) : BaseViewModel<InstructionsView, InstructionsNavigator>() {

    /**
     * Bindable flag seeded from the model, with null counting as false. It does not refresh by
     * itself, so syncHasDoneDemo must be called to pick up changes.
     */
    @get:Bindable
    var hasDoneDemo by bindProperty(testModel.hasDoneDemo ?: false, BR.hasDoneDemo)

    override fun onBackPressed(): Boolean {

        analyticsUtil.logEvent("StartTest", "btn", "back")

        // A null isTestAgain is treated like false and closes the instructions rather than the
        // retest flow.
        if (testModel.isTestAgain == true) {
            host?.closeTestAgain(false)
        } else {
            host?.closeInstructions(false)
        }

        return true
    }

    fun onDemoClicked() {
        analyticsUtil.logEvent("StartTest", "btn", "demo")

        // Without headphones a dialog is shown and no demo starts.
        if (!context.isHeadphonesAvailable()) {
            viewState?.showDialogRes(
                R.string.din_test_headphones_missing_header,
                R.string.din_test_headphones_missing_description
            )
            return
        }

        // Must be set before startDemo so the run is treated as practice. onStartClicked clears
        // it for the real test.
        testModel.isPractice = true
        host?.startDemo()
    }

    fun onStartClicked() {
        analyticsUtil.logEvent("StartTest", "btn", "start_test")
        Logger.broadcaster.run {
            verbose("Instructions 10 onStartClicked()")
            verbose("Are headphones Connected: ${context.isHeadphonesAvailable()}")
        }

        if (!context.isHeadphonesAvailable()) {
            viewState?.showDialogRes(
                R.string.din_test_headphones_missing_header,
                R.string.din_test_headphones_missing_description
            )
            return
        }

        testModel.isPractice = false
        host?.startTest()
    }

    fun syncHasDoneDemo() {
        hasDoneDemo = testModel.hasDoneDemo ?: false
    }
}
