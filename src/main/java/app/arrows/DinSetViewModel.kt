/*
 * Drives the din-set screen. The first start press runs a practice test if headphones are
 * available. A later press, or a resume after practice, starts the real test. Back and dismiss
 * both return through the host.
 */
package app.arrows

import com.fensaro.hearwho.R
import app.analytics.Analytics
import app.base.BaseViewModel
import app.progress.InstructionsNavigator
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.extentions.isHeadphonesAvailable
import com.fensaro.hearwho.ui.extentions.showDialogRes
import javax.inject.Inject

class DinSetViewModel @Inject constructor(
    internal val testModel: DinTestModel,
    private val analyticsUtil: Analytics
) : BaseViewModel<DinSetView, InstructionsNavigator>() {

    override fun onBackPressed(): Boolean {
        host?.backFromDinSet(false)
        return true
    }

    fun onDismissClicked() {
        host?.backFromDinSet(false)
    }

    fun onStartTestClicked() {

        // Null or false means practice has not run yet; the flag is set true before navigating, so
        // the next resume of DinSetFragment calls onPracticeReady.
        if (testModel.isPractice == null || testModel.isPractice == false) {
            analyticsUtil.logEvent("StartTest", "btn", "demo")
            if (context.isHeadphonesAvailable()) {
                testModel.isPractice = true
                host?.navigateToDinTest()
            } else {
                // Without headphones the flag stays unset, so the next press repeats the check.
                viewState?.showDialogRes(
                    headerText = R.string.din_test_headphones_missing_header,
                    messageText = R.string.din_test_headphones_missing_description
                )
            }
        } else {
            host?.startTest()
        }
    }

    fun onPracticeReady() {
        host?.startTest()
    }
}
