/*
 * Hosts the save-test screen by supplying its layout and injection; the screen's behaviour lives
 * in SaveTestViewModel.
 */
package com.fensaro.hearwho.ui.pages.postTest.saveTest

import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import result.PostTestResultView

/**
 * Its navigator is PostTestResultView, which supplies openTestInstructions, backToResult and
 * navigateToOptions.
 */
class SaveTestFragment : BaseMvvmFragment<SaveTestViewModel, SaveTestView, PostTestResultView>(), SaveTestView {

    override fun inject(component: AppComponent) {
        component.injectSaveTest(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_test_save_test

    companion object SaveTestFragmentFactory {
        /**
         * Returned as BaseFragment, so callers see only the base type.
         */
        fun create(): BaseFragment = SaveTestFragment()
    }

}
