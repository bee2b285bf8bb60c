/*
 * Holds the age step's bindable birth year and decides whether the user may move on. currentValue
 * starts from the shared DinTestModel's birth year, or 1990 when none is set. Continue writes the
 * year back to the model only once accepted: directly for users 18 or older, or after the
 * under-age dialog is confirmed. onDetached resets currentValue the same way, dropping an
 * unconfirmed pick.
 */
package com.fensaro.hearwho.ui.pages.profile.age

import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.DinTestModel
import com.fensaro.hearwho.ui.extentions.showDialogText
import app.di.model.TestView
import java.util.Calendar
import javax.inject.Inject
import com.fensaro.hearwho.BR

class AgeViewModel @Inject constructor(
    val testModel: DinTestModel
) : BaseViewModel<AgeView, TestView>() {

    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Lower bound of the picker, 110 years before the current year.
     */
    val minYear = currentYear - 110

    @get:Bindable
    var currentValue by bindProperty(testModel.userModel?.userBirthYear ?: 1990, BR.currentValue)

    override fun onDetached() {
        super.onDetached()
        currentValue = testModel.userModel?.userBirthYear ?: 1990
    }

    fun onCancelClicked() {
        host?.backToGenderStep()
    }

    fun onContinueClicked() {
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate.get(Calendar.YEAR)
        // The check compares years only, so a birth year 18 below the current year passes even if
        // the birthday is still to come, while 17 below shows the dialog.
        if (currentValue <= currentYear - 18) {
            testModel.userModel?.userBirthYear = currentValue
            host?.openLanguageStep()
        } else {

            // With no view state, no dialog appears and nothing is stored.
            viewState?.let {
                it.showDialogText(
                    context!!.getString(
                        R.string.user_under_age_header
                    ), context!!.getString(R.string.under_age_warning),
                    context!!.getString(R.string.button_continue), {
                        // Confirming the warning stores the year just as the adult path does.
                        testModel.userModel?.userBirthYear = currentValue
                        host?.openLanguageStep()
                    },
                    context!!.getString(R.string.button_cancel), {
                        // Cancelling sends the user home without storing the year.
                        host?.leaveToHome()
                    },
                    true, false
                )
            }
        }
    }
}
