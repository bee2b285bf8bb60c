package com.fensaro.hearwho.ui.pages.main

import android.content.Context
import android.content.Intent
import app.about.AboutFragment
import app.base.BaseActivity
import app.base.BaseFragment
import app.di.AppComponent
import app.faq.FaqFragment
import app.language.LanguageFragment
import app.main.ArrowsViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity
import com.fensaro.hearwho.ui.pages.historyDetail.HistoryDetailActivity
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import history.HistoryFragment
import host.FragmentConfig

/**
 * Home screen of the stand-alone app. The nav bar swaps the home, history, FAQ and about pages
 * into the container; the pages open the test, the disclaimer or a stored result through
 * FragmentConfig.
 */
class MainActivity : BaseActivity<ArrowsViewModel, Any, ArrowsViewModel.TabView>(), ArrowsViewModel.TabView,
    FragmentConfig {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectMain(this)
    }

    override fun createInitialFragment(): BaseFragment = LanguageFragment.create()

    /**
     * After each swap the page now current gives the nav bar its tab and the screen its title and
     * body. A swap dropped during a transition leaves them as they were.
     */
    override fun setFragment(fragment: BaseFragment, animateRight: Boolean?) {
        super.setFragment(fragment, animateRight)
        currentFragment?.let {
            viewModel.onPageShown(tabOf(it), it.getSubtitle(this), it.getTitle(this))
        }
    }

    override fun showTab(tab: Int) {
        setFragment(
            when (tab) {
                ArrowsViewModel.HISTORY -> HistoryFragment.newInstance()
                ArrowsViewModel.FAQ -> FaqFragment.createFragment()
                ArrowsViewModel.ABOUT -> AboutFragment.createFragment()
                else -> LanguageFragment.create()
            }
        )
    }

    /**
     * The tab a page belongs to; the home page is anything that is not history, FAQ or about.
     */
    private fun tabOf(fragment: BaseFragment): Int = when (fragment) {
        is HistoryFragment -> ArrowsViewModel.HISTORY
        is FaqFragment -> ArrowsViewModel.FAQ
        is AboutFragment -> ArrowsViewModel.ABOUT
        else -> ArrowsViewModel.HOME
    }

    //region FragmentConfig methods

    override fun dismissDialog() {
        showTab(ArrowsViewModel.HOME)
    }

    override fun openTest() {
        startActivity(TestInstructionsActivity.createIntent(this, false))
    }

    override fun openTest(id: Long) {
        startActivity(HistoryDetailActivity.createIntent(this, id))
    }

    override fun openDisclaimer() {
        startActivity(DisclaimerActivity.createIntent(this))
    }

    //endregion FragmentConfig methods

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
