/*
 * Drives the save-test screen, where the user chooses whether to keep the latest test result and
 * then picks redo, test someone else or next. Each choice goes through performAction. When
 * saveResults is set, performAction saves first; otherwise it shows a save-or-discard dialog whose
 * buttons call performAction again. It then asks the host to navigate. Saving runs asynchronously
 * on the io scheduler against the most recent stored test.
 */
package com.fensaro.hearwho.ui.pages.postTest.saveTest

import androidx.databinding.Bindable
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.pojo.DinTestModel
import result.PostTestResultView
import com.fensaro.hearwho.ui.extentions.showDialogRes
import javax.inject.Inject
import com.fensaro.hearwho.BR

class SaveTestViewModel @Inject constructor(
    testModel: DinTestModel,
    private val daoWrapper: DinTestDaoWrapper,
    private val analyticsUtil: Analytics
) :
    BaseViewModel<SaveTestView, PostTestResultView>() {

    @get:Bindable
    var saveResults: Boolean by bindProperty(true, BR.saveResults)

    fun onSaveResults() {
        saveResults = true
        trackClick("save_results")
    }

    fun onRedoTest() {
        performAction(SaveTestAction.REDO_TEST)
        trackClick("take_test_again")
    }

    fun onTestSomeoneElse() {
        performAction(SaveTestAction.TEST_SOMEONE_ELSE)
        trackClick("test_some_else")
    }


    /**
     * forceAction skips the dialog when results are not being saved, and the discard button sets
     * it. Choosing OK in the dialog sets saveResults and reruns with false, so the save happens on
     * that second pass.
     */
    fun performAction(action: SaveTestAction, forceAction: Boolean = false) {
        if (saveResults) {
            saveTest()
        }

        if (!saveResults && !forceAction) {
            viewState?.showDialogRes(
                R.string.result_warning_header,
                R.string.result_warning_description,
                R.string.dialog_ok_text,
                {
                    saveResults = true
                    performAction(action, false)

                },
                R.string.dialog_discard_text,
                {
                    performAction(action, true)
                }, true
            )
            return
        }

        // REDO_TEST and TEST_SOMEONE_ELSE differ only in the flag passed to openTestInstructions.
        when (action) {
            SaveTestAction.REDO_TEST -> {
                host?.openTestInstructions(true)
            }
            SaveTestAction.TEST_SOMEONE_ELSE -> {
                host?.openTestInstructions(false)
            }
            SaveTestAction.NEXT -> {
                host?.navigateToOptions()
            }
        }
    }

    fun trackClick(desc: String) {
        analyticsUtil.logEvent(
            Screens.POST_TEST.value, Types.BTN_CLICK.value,
            desc
        )
    }

    /**
     * Loads the latest test, marks it as saved and inserts it, and any error is only printed. The
     * subscription returns at once, so navigation in performAction does not wait for the save to
     * finish.
     */
    fun saveTest() {
        daoWrapper.getLastItem()
            .flatMap { test ->
                test.apply {
                    isSavedByUser = true
                }
                daoWrapper.insertAsSingle(test)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({ }, { e -> e.printStackTrace() })
    }

    /**
     * Back always returns to the result screen with false and is consumed.
     */
    override fun onBackPressed(): Boolean {
        cancelSave()
        return true
    }

    fun cancelSave() {
        host?.backToResult(false)
    }

    fun onDontSaveResults() {
        saveResults = false
        trackClick("dont_save_results")
    }

    fun onNextClicked() {
        performAction(SaveTestAction.NEXT)
    }

}
