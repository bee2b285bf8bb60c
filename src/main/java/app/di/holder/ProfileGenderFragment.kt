/*
 * Fragment for the gender profile step; it pairs GenderViewModel with a TestView host, is injected
 * through the app component's injectProfileGender, and inflates fragment_profile_gender.
 */
package app.di.holder

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.di.model.TestView
import com.fensaro.hearwho.R

class ProfileGenderFragment : BaseMvvmFragment<GenderViewModel, Any, TestView>() {

    override fun inject(appComponent: AppComponent) {
        return appComponent.injectProfileGender(this)
    }

    companion object {

        fun newInstance(): BaseFragment = ProfileGenderFragment()

    }

    override fun getLayoutId(): Int = R.layout.fragment_profile_gender
}
