package com.fensaro.hearwho.ui.pages.postTest.reminderset

import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.showDialogRes
import result.PostTestResultView
import javax.inject.Inject
import com.fensaro.hearwho.BR

class ReminderSetViewModel @Inject constructor() : BaseViewModel<ReminderSetView, PostTestResultView>() {

    // second argument is the data binding field id
    @get:Bindable
    var selectedDate: String by bindProperty("", BR.selectedDate)

    @get:Bindable
    var savedDatesString: String by bindProperty("", BR.savedDatesString)


    /**
     * Every call asks the host for the reminder destinations screen, then reports true.
     */
    override fun onBackPressed(): Boolean {
        host?.backToReminders()

        return true
    }

    fun onSaveClicked(){
        // If the saved-dates text already lists the selected date, ignoring case, an info dialog
        // is shown and nothing is saved. Otherwise the host is asked to add the reminder.
        if(savedDatesString.contains(selectedDate,ignoreCase = true)){

            viewState?.showDialogRes(
                R.string.dialog_reminder_header_1,
                R.string.dialog_reminder_description_1,
                R.string.ok_caps,
                showDismiss = false
            )

        }else{
        host?.addReminder()

        }
    }

    fun onCancelClicked(){
        host?.backToReminders()
    }

    /**
     * Reminders are cleared only after the user confirms. The bound text is then reset to the
     * empty message, so the screen updates without reloading.
     */
    fun onClearRemindersClicked(){
        viewState?.let {
            it.showDialogRes(
                R.string.dialog_reminder_header_2,
                R.string.dialog_reminder_description_2,
                R.string.yes_caps,
                positiveButtonAction = {
                    host?.clearReminders()
                    savedDatesString = context!!.resources.getString(R.string.reminder_empty_message)
                },
                negativeButtonRes = R.string.no_caps,
                showDismiss = true
            )

        }
    }

}
