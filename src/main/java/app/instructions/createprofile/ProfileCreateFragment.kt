/*
 * Shows the profile-creation layout backed by ProfileCreateViewModel, with no view contract and
 * navigation through InstructionsNavigator.
 */
package app.instructions.createprofile

import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.progress.InstructionsNavigator

class ProfileCreateFragment :
    BaseMvvmFragment<ProfileCreateViewModel, Any, InstructionsNavigator>() {
    companion object {
        fun create(): BaseFragment = ProfileCreateFragment()
    }

    override fun inject(appComponent: AppComponent) = appComponent.injectProfileCreate(this)

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_7_profile_create
}
