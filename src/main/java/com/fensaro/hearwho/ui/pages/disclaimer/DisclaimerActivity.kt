package com.fensaro.hearwho.ui.pages.disclaimer

import android.content.Context
import android.content.Intent
import app.base.BaseActivity
import app.base.BaseFragment
import app.di.AppComponent
import app.disclaimer.model.DisclaimerFragment
import app.disclaimer.model.DisclaimerView
import app.disclaimer.screen.ArrowsViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity

/**
 * Shows the disclaimer page. Accepting it is remembered and opens the test instructions; denying
 * it or going back closes the screen.
 */
class DisclaimerActivity : BaseActivity<ArrowsViewModel, Any, DisclaimerView>(), DisclaimerView {

    override fun getLayoutId(): Int = R.layout.activity_disclaimer

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectDisclaimer(this)
    }

    override fun createInitialFragment(): BaseFragment = DisclaimerFragment.create()

    /** Remembers the acceptance and goes on to the instructions. */
    override fun onAccept() {
        sharedPreferenceDao.setDisclaimerAccepted(true)
        startActivity(TestInstructionsActivity.createIntent(this, false))
        finish()
    }

    /** Closes the screen without accepting. */
    override fun onDeny() {
        finish()
    }

    /** Closes the screen without accepting. */
    override fun onBack() {
        finish()
    }

    companion object {
        /** Opens the disclaimer. */
        fun createIntent(context: Context): Intent = Intent(context, DisclaimerActivity::class.java)
    }
}
