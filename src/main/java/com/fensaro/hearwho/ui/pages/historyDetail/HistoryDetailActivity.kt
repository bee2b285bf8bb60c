package com.fensaro.hearwho.ui.pages.historyDetail

import android.content.Context
import android.content.Intent
import app.arrows.model.PlainPresenter
import app.base.BaseActivity
import app.base.BaseFragment
import app.di.AppComponent
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.postTest.result.ResultFragment
import com.fensaro.hearwho.ui.pages.postTest.result.ResultNavigator
import com.fensaro.hearwho.ui.pages.scoreMeaning.ScoreMeaningActivity

/**
 * Shows the result page of one stored test, picked from the test history; leaving the result
 * returns to the history.
 */
class HistoryDetailActivity : BaseActivity<PlainPresenter, Any, Any>(), ResultNavigator {

    companion object {
        /** Intent extra holding the id of the stored test to show. */
        const val TEST_ID = "TEST_ID"

        /** Opens the result of the stored test with this id. */
        fun createIntent(context: Context, id: Long): Intent =
            Intent(context, HistoryDetailActivity::class.java).putExtra(TEST_ID, id)
    }

    override fun getLayoutId(): Int = R.layout.activity_history_detail

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectHistoryDetail(this)
    }

    override fun createInitialFragment(): BaseFragment = ResultFragment.create()

    /** The id this screen was opened with. */
    override fun getTestId(): Long? = intent.getLongExtra(TEST_ID, 0L)

    override fun openScoreMeaning() {
        startActivity(ScoreMeaningActivity.createIntent(this))
    }

    /** A past test is already stored, so leaving goes back to the history. */
    override fun openHome() {
        finish()
    }

    /** A past test is not saved again; continuing goes back to the history. */
    override fun openSaveTest() {
        finish()
    }
}
