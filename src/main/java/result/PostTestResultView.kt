package result

import com.fensaro.hearwho.ui.pages.postTest.result.ResultNavigator

interface PostTestResultView : ResultNavigator {
    fun showReminderSet(dateString: String, calendarDate: String)
    fun backToReminders()
    fun shareAppByEmail()
    fun shareAppImage()
    fun shareAppToTwitter()
    fun shareAppToWhatsApp()
    fun shareAppToInstagram()
    fun hideRetry()
    fun showReminderInDays(days: Int)
    fun clearReminders()
    fun backToResult(animateRight: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun openReminders()
    fun openShareScore()
    fun openShareApp()
    /**
     * The view model uses this to choose between loading the last item and the last saved item.
     */
    fun hasLastItem(): Boolean
    /**
     * Callers that omit the argument get animateRight true.
     */
    fun navigateToOptions(animateRight: Boolean = true)
    fun shareScoreImage(score: String)
    fun shareScoreToWhatsApp(score: String)
    fun shareAppToFacebook()
    fun shareAppToLinkedIn()
    /**
     * Leaves for the test instructions: true tests the same person again, false someone else.
     */
    fun openTestInstructions(testAgain: Boolean)
    /**
     * Stores the reminder for the date last picked, with its calendar event.
     */
    fun addReminder()
}
