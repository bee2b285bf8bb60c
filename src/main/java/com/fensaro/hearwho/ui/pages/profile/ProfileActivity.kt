/*
 * Runs a three-step profile flow (gender, age, language) as swapped fragments and keeps a
 * three-dot page indicator in step with the page on screen. Every step change goes through
 * setFragment, which passes the new fragment to the view model's updateTab; the view model's tab
 * LiveData then moves the indicator selection. The step view models navigate by calling the
 * TestView methods here, which go forward with animateRight true, back with false, home, or finish
 * with a result code. The view model's DinTestModel is saved as JSON and read back on restore, so
 * answers survive recreation.
 */
package com.fensaro.hearwho.ui.pages.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.base.BaseFragment
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.profile.age.AgeFragment
import com.fensaro.hearwho.ui.pages.profile.language.LanguageFragment
import com.rd.PageIndicatorView
import app.di.AppComponent
import app.di.holder.ProfileGenderFragment
import app.di.model.TestView
import app.di.model.TestViewModel
import json.fromGson
import json.toGson

class ProfileActivity : BaseActivity<TestViewModel, Any, TestView>(), TestView {

    override fun getLayoutId(): Int = R.layout.activity_profile

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectProfile(this)
    }

    override fun createInitialFragment(): BaseFragment {
        return ProfileGenderFragment.newInstance()
    }

    /**
     * Bundle key for the JSON form of the test model; onSaveInstanceState and
     * onRestoreViewModelState must both use it.
     */
    private val modelStateKey = "DINTEST_STATE_MODEL"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pageIndicator: PageIndicatorView = findViewById(R.id.profilePageIndicator)!!
        // One dot per step: gender, age and language.
        pageIndicator.count = 3
        observePageIndicator(pageIndicator)
    }

    private  fun observePageIndicator(pageIndicator: PageIndicatorView){
        // The observer assumes the tab value is never null, since it unwraps it with !!.
        viewModel.tab.observe(this, Observer<Int> { tab ->
            updatePageIndicator(pageIndicator, tab!!)
        })
    }

    private fun updatePageIndicator(pageIndicator: PageIndicatorView, position: Int){
        pageIndicator.setSelection(position)
    }

    override fun setFragment(fragment: BaseFragment, animateRight: Boolean?) {
        super.setFragment(fragment, animateRight)
        // This runs after the fragment swap, so the indicator follows every navigation, backward
        // steps included.
        viewModel.updateTab(fragment)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val storedModel = viewModel.testModel.toGson()
        outState.putString(modelStateKey, storedModel)
    }

    override fun onRestoreViewModelState(savedInstanceState: Bundle, presenter: TestViewModel) {
        super.onRestoreViewModelState(savedInstanceState, presenter)
        val storedModel = savedInstanceState.getString(modelStateKey)
        // Relies on onSaveInstanceState having stored the model under the same key; a bundle
        // without it throws at the !!.
        viewModel.restore(storedModel!!.fromGson(DinTestModel::class.java))
    }

    companion object {
        /**
         * Returned to the caller by finishProfile, which LanguageViewModel calls after the
         * profile is saved.
         */
        private const val resultCode = 4

        fun createIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
        fun getResultCode(): Int {
            return resultCode
        }
    }

    //region TestView methods

    override fun leaveToHome() {
        startActivity(MainActivity.createIntent(this))
        // Finishing removes the profile flow from the back stack under the home screen.
        finish()
    }

    override fun backToAgeStep() {
        // Back from the language step shows the age page, sliding in from the left.
        setFragment(AgeFragment.newInstance(), false)
    }

    override fun finishProfile() {
        // The result is set before finish so the caller receives it.
        setResult(resultCode)
        finish()
    }

    override fun openLanguageStep() {
        setFragment(LanguageFragment.newInstance(), true)
    }

    override fun openAgeStep() {
        setFragment(AgeFragment.newInstance(), true)
    }

    override fun onClose() {
        finish()
    }

    override fun backToGenderStep() {
        // animateRight false makes the gender page slide in as a backward step.
        setFragment(ProfileGenderFragment.newInstance(), false)
    }
    //endregion TestView methods
}
