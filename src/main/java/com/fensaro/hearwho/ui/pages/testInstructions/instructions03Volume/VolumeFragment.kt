/*
 * Fragment for the volume step of the test instructions: it supplies the volume-control layout,
 * has the app component inject it, and offers a factory that returns a new instance typed as
 * BaseFragment.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions03Volume

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import com.fensaro.hearwho.R
import app.di.AppComponent
import app.progress.InstructionsNavigator

class VolumeFragment :
    BaseMvvmFragment<VolumeViewModel, VolumeView, InstructionsNavigator>(), VolumeView {

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_3_volume_control

    override fun inject(appComponent: AppComponent) {
        appComponent.injectVolumeFragment(this)
    }

    companion object Factory {
        fun create(): BaseFragment {
            return VolumeFragment()
        }
    }
}
