/*
 * Loads a stored hearing test for the result screen and exposes its score, a category label and
 * flags for data binding. onRestored picks the test by id from the host, or else takes the latest
 * one, blocking on the database. It then derives the score and description and asks the view to
 * animate. The exit, back and continue actions each choose between going home, saving and a
 * save-or-discard dialog, depending on whether the test was a self test or was opened by id.
 */
package com.fensaro.hearwho.ui.pages.postTest.result

import androidx.databinding.Bindable
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import app.analytics.Analytics
import app.base.BaseViewModel
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import prefs.PreferenceDao
import com.fensaro.hearwho.ui.extentions.showDialogRes
import com.fensaro.hearwho.ui.pages.dinTest.HearingScoreCalculator
import javax.inject.Inject
import com.fensaro.hearwho.BR

class ResultViewModel @Inject constructor(
    val daoWrapper: DinTestDaoWrapper,
    val analyticsUtil: Analytics,
    private val sharedPreferenceDao: PreferenceDao
) : BaseViewModel<ResultView, ResultNavigator>() {

    private var dinTest: DinTest? = null
    var score: Int? = null
        private set
    private var scoreCategory: Int? = null
    @get:Bindable
    var scoreDescription: String? by bindProperty("", BR.scoreDescription)
    @get:Bindable
    var showBack: Boolean by bindProperty(false, BR.showBack)
    @get:Bindable
    var showPortugueseDisclaimer: Boolean by bindProperty(false, BR.showPortugueseDisclaimer)

    fun onContinue() {
        if (dinTest?.selfTest == true) {
            host?.openSaveTest()
        } else {
            host?.openHome()
        }
    }

    fun onScoreMeaningClicked() {
        analyticsUtil.logEvent(
            Screens.POST_TEST.value,
            Types.BTN_CLICK.value,
            "score_meaning"
        )

        host?.openScoreMeaning()
    }

    fun saveTest() {
        // Does nothing when no test was loaded; otherwise it marks the test as saved and inserts
        // it again through the DAO wrapper.
        dinTest?.apply {
            isSavedByUser = true
            daoWrapper.insert(this)
        }
    }

    override fun onRestored() {
        val testId: Long? = host?.getTestId()
        if (testId == null) {
            // With no id the latest test is shown, and back is offered only when that test is not
            // a self test, so exiting after a self test goes through the save dialog.
            dinTest = daoWrapper.getLastItem().blockingGet()
            showBack = dinTest?.selfTest == false
        } else {
            dinTest = daoWrapper.getById(testId).blockingGet()
            showBack = true
        }

        // A missing test or a missing score both default to 50, and that value also drives the
        // category and description.
        score = dinTest?.score ?: 50

        scoreCategory = HearingScoreCalculator(context!!).categoryFor(score ?: 50)
        scoreDescription = context?.getString(HearingScoreCalculator(context!!).resultLabelRes(scoreCategory))

        showPortugueseDisclaimer = sharedPreferenceDao.getAppLanguage() == "pt"

        viewState?.animateScore()
    }

    fun onExitClicked() {
        if (showBack) {
            host?.openHome()
        } else {
            viewState?.showDialogRes(
                R.string.result_warning_header,
                R.string.result_warning_description,
                R.string.dialog_ok_text,
                {
                    saveTest()
                    host?.openHome()
                },
                R.string.dialog_discard_text,
                {
                    analyticsUtil.logEvent(
                        Screens.POST_TEST.value,
                        Types.BTN_CLICK.value,
                        "results_not_saved"
                    )
                    host?.openHome()
                },
                true
            )
        }
    }

    /**
     * Always consumes the back press and routes it through the same exit logic as the exit button.
     */
    override fun onBackPressed(): Boolean {
        onExitClicked()
        return true
    }
}
