/*
 * Shows the age step as a NumberPicker of birth years whose range comes from AgeViewModel. The
 * picker is looked up in onViewReady and its bounds set in onViewCreated; the safe calls leave the
 * range unset if the picker was not found.
 */
package com.fensaro.hearwho.ui.pages.profile.age

import android.os.Bundle
import android.view.View
import android.widget.NumberPicker
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import com.fensaro.hearwho.R
import app.di.AppComponent
import app.di.model.TestView

class AgeFragment : BaseMvvmFragment<AgeViewModel, AgeView, TestView>(), AgeView {
    private var agePicker: NumberPicker? = null

    override fun inject(appComponent: AppComponent) {
        appComponent.injectAgeSelection(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_age
    }

    companion object {

        fun newInstance(): BaseFragment {
            return AgeFragment()
        }
    }

    override fun onViewReady(v: View) {
        super.onViewReady(v)
        agePicker = v.findViewById(R.id.nr_picker_profile_age)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // For a current year Y the picker spans Y − 110 through Y.
        agePicker?.minValue = viewModel.minYear
        agePicker?.maxValue = viewModel.currentYear
    }
}
