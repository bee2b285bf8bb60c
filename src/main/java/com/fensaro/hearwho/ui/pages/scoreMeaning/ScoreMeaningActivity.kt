/*
 * Plain screen built from a layout, injected through AppComponent and driven by a
 * DismissViewModel, with the activity itself acting as the Finisher. It starts with no initial
 * fragment. Callers open it with the explicit Intent that createIntent builds from a Context.
 */
package com.fensaro.hearwho.ui.pages.scoreMeaning

import android.content.Context
import android.content.Intent
import app.base.BaseActivity
import app.base.BaseFragment
import app.di.AppComponent
import app.dismiss.DismissViewModel
import app.dismiss.Finisher
import com.fensaro.hearwho.R

class ScoreMeaningActivity : BaseActivity<DismissViewModel, Any, Finisher>(), Finisher {
    companion object Factory {
        fun createIntent(context: Context): Intent {
            return Intent(context, ScoreMeaningActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_score_meaning

    override fun injectComponent(appComponent: AppComponent) = appComponent.injectScoreMeaning(this)

    override fun createInitialFragment(): BaseFragment? = null
}
