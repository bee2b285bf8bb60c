/*
 * Shows the reminder confirmation page for one date. create packs the selected date and the
 * saved-reminder text into the arguments bundle. When the view is created, both values are copied
 * into the view model, whose bindable fields feed the layout; a missing key gives an empty string.
 */
package com.fensaro.hearwho.ui.pages.postTest.reminderset

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import com.fensaro.hearwho.R
import app.di.AppComponent
import result.PostTestResultView

class ReminderSetFragment : BaseMvvmFragment<ReminderSetViewModel, ReminderSetView, PostTestResultView>(),
    ReminderSetView {

    companion object {
        val SELECTED_DATE = "selected_date"
        val SAVED_DATES = "saved_dates"

        fun create(
            selectedDate: String,
            savedDates: String
        ): BaseFragment =
            ReminderSetFragment().apply {
                arguments = Bundle().apply {
                    putString(SELECTED_DATE, selectedDate)
                    putString(SAVED_DATES, savedDates)
                }
            }
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectReminderSet(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.selectedDate = requireArguments().getString(SELECTED_DATE, "")
        viewModel.savedDatesString = requireArguments().getString(SAVED_DATES, "")
        // The list of dates can be longer than its view, so the text view is made scrollable.
        val myTextView = view.findViewById<TextView>(R.id.tv_reminder_set_dates)!!
        myTextView.setMovementMethod(ScrollingMovementMethod.getInstance())
    }


    override fun getLayoutId(): Int  = R.layout.fragment_reminder_set
}
