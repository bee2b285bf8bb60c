/*
 * Shows the profile-selection layout backed by ProfileSelectViewModel, with no view contract and
 * navigation through InstructionsNavigator.
 */
package app.instructions.selectprofile

import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator

class ProfileSelectFragment :
    BaseMvvmFragment<ProfileSelectViewModel, Any, InstructionsNavigator>() {
    companion object {
        fun create(): BaseFragment = ProfileSelectFragment()
    }

    override fun inject(appComponent: AppComponent) = appComponent.injectProfileSelect(this)

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_7_profile_select
}
