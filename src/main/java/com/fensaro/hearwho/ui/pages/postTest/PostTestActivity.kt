/*
 * Hosts the pages shown after a hearing test: the result, share, save, reminder and
 * home-destination fragments. Fragments call back through the PostTestResultView methods, and
 * these methods swap pages in through setFragment. Sharing goes to ShareHelper, reminder storage
 * to PreferenceDao and calendar events to CalendarHelper. Reminder setup runs in steps:
 * openReminders checks the calendar write permission, then showReminderInDays or showReminderSet
 * records dateString and calendarDate. addReminder later reads both fields, so it must follow one
 * of those calls. Analytics events are logged under the post-test screen.
 */
package com.fensaro.hearwho.ui.pages.postTest

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.base.BaseView
import calendar.CalendarHelper
import com.fensaro.hearwho.R
import com.fensaro.hearwho.anaytics.Screens
import com.fensaro.hearwho.anaytics.Types
import com.fensaro.hearwho.ui.pages.postTest.result.ResultFragment
import com.fensaro.hearwho.ui.pages.postTest.reminderset.ReminderSetFragment
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestFragment
import com.fensaro.hearwho.ui.pages.scoreMeaning.ScoreMeaningActivity
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import app.di.AppComponent
import home.HomeDestinations
import prefs.PreferenceDao
import app.di.presenter.ReminderDestinations
import result.PostTestResultView
import result.PostTestResultViewModel
import app.di.dao.ShareFragment
import app.di.dao.ShareHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class PostTestActivity : BaseActivity<PostTestResultViewModel, Any, PostTestResultView>(), PostTestResultView, BaseView {
    /**
     * Set in onCreate, so the safe calls below do nothing before then.
     */
    private var shareHelper: ShareHelper? = null
    private var preferenceDao: PreferenceDao? = null
    private var calendarHelper: CalendarHelper? = null
    /**
     * Tags the calendar permission request so onRequestPermissionsResult can recognise its answer;
     * answers with other codes are ignored there.
     */
    private val permissionRequestCode = 103
    /**
     * Date shown to the user in yyyy-MM-dd form; addReminder stores it with the reminder.
     */
    private var dateString = ""
    /**
     * The same day in yyyyMMdd form, passed to the calendar helper when the event is created.
     */
    private var calendarDate = ""

    companion object {
        val SHOW_RESULT = "SHOW_RESULT"

        /**
         * showResult defaults to true, which opens the result page; false opens the home
         * destinations instead.
         */
        fun createIntent(
            context: Context,
            showResult: Boolean = true
        ): Intent =
            Intent(context, PostTestActivity::class.java).apply {
                putExtra(SHOW_RESULT, showResult)
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_post_test

    override fun injectComponent(appComponent: AppComponent) {
        appComponent.injectPostTest(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The helpers are made before the base onCreate runs, so they already exist during the
        // base class's setup.
        shareHelper = ShareHelper(this)
        preferenceDao = PreferenceDao(this)
        calendarHelper = CalendarHelper(this)
        super.onCreate(savedInstanceState)
    }

    override fun getTestId(): Long? = null

    override fun createInitialFragment() = when {
        hasLastItem() -> ResultFragment.create()
        else ->
            HomeDestinations.create()
    }

    /**
     * An intent without the extra also counts as true.
     */
    override fun hasLastItem(): Boolean =
        intent.getBooleanExtra(SHOW_RESULT, true)

    override fun shareAppByEmail() {

        viewModel.loadLastResult()
    }

    private fun requestCalendarPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.WRITE_CALENDAR),
            permissionRequestCode
        )
    }

    fun hasCalendarPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_CALENDAR
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun shareAppToLinkedIn() {
        shareHelper?.shareToLinkedIn()
    }

    override fun openShareScore() {
        setFragment(ShareFragment.create(true), true)
    }

    override fun openSaveTest() {
        setFragment(SaveTestFragment.create(), true)
    }

    /**
     * Adds days to the current date, so a negative value goes back and zero is today, with month
     * and year rolling over. It stores the yyyyMMdd form in calendarDate and returns the
     * yyyy-MM-dd form.
     */
    fun formatReminderDate(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, days)
        val date = calendar.time
        val simpleDate = SimpleDateFormat("yyyy-MM-dd")
        val calendarPattern = SimpleDateFormat("yyyyMMdd")
        calendarDate = calendarPattern.format(date)
        return simpleDate.format(date)
    }

    override fun shareAppImage() {
        shareHelper?.apply {
            // The app's share image is loaded and sent with the subject and content strings.
            val uri = loadShareImage()
            shareBitmap(
                uri!!,
                getString(R.string.share_subject_text),
                getString(R.string.share_content_text)
            )
        }
    }

    override fun showReminderSet(dateString: String, calendarDate: String) {
        // Both fields are recorded before the page opens, for a later addReminder.
        this.calendarDate = calendarDate
        this.dateString = dateString
        setFragment(
            ReminderSetFragment.create(
                dateString,
                getReminderDatesText()
            )
        )
    }

    fun getReminderDatesText(): String {
        // With no stored reminders a placeholder message is returned. Otherwise each reminder's
        // text goes on its own line, so two reminders give "a\nb\n" with a trailing newline. The
        // reminder set page looks for the selected date inside this text.
        if(preferenceDao?.getReminderDates()!!.isEmpty()) {
            return getString(R.string.reminder_empty_message)
        }else{
            var startingString = ""
            for (it in preferenceDao?.getReminderDates()!!){
                startingString += "${it.text}\n"
            }
            return startingString
        }
    }

    private fun trackEvent(eventName: String) {
        analyticsUtil.logEvent(
            Screens.POST_TEST.value,
            Types.EVENT.value,
            eventName
        )
    }

    override fun navigateToOptions(animateRight: Boolean) {
        setFragment(HomeDestinations.create(), animateRight)
    }

    override fun openShareApp() {
        setFragment(ShareFragment.create(false), true)
    }

    override fun shareScoreToWhatsApp(score: String) {
        // The score is rendered to an image first, and that image URI is then shared to WhatsApp
        // with the share text.
        val imageUri = shareHelper?.renderScoreImage(score)
        shareHelper?.shareToWhatsApp(imageUri!!, getString(R.string.share_content_text))
    }

    override fun shareScoreImage(score: String) {
        val imageUri = shareHelper?.renderScoreImage(score)
        shareHelper?.shareBitmap(
            imageUri!!,
            getString(R.string.share_subject_text),
            getString(R.string.share_content_text)
        )
    }

    override fun shareAppToTwitter() {
        shareHelper?.shareToTwitter()
    }

    override fun openReminders() {
        // Without permission only the request is sent; the reminders page opens later from
        // onRequestPermissionsResult if it is granted.
        if (hasCalendarPermission()) {
            setFragment(ReminderDestinations.create(), true)
        } else {
            requestCalendarPermission()
        }
    }

    override fun shareAppToWhatsApp() {
        shareHelper?.apply {
            val uri = loadShareImage()
            shareToWhatsApp(uri!!, getString(R.string.share_content_text))
        }
    }

    override fun openScoreMeaning() {
        startActivity(ScoreMeaningActivity.createIntent(this))
    }

    override fun shareAppToInstagram() {
        shareHelper?.shareToInstagram()
    }

    override fun shareAppToFacebook() {
        shareHelper?.shareToFacebook()
    }

    fun close() {
        finish()
    }

    /**
     * Leaves the post-test pages for the home screen.
     */
    override fun openHome() {
        // Finishing after the start keeps this activity off the back stack.
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    /**
     * The post-test pages have no retry control to hide.
     */
    override fun hideRetry() {
    }

    /**
     * The post-test pages have no progress indicator to show or hide.
     */
    override fun setProgressVisible(visible: Boolean) {
    }

    override fun backToReminders() {
        setFragment(ReminderDestinations.create())
    }

    override fun clearReminders() {
        // The event is logged before the stored dates are cleared.
        trackEvent("reminders_cleared")
        preferenceDao?.clearReminderDates()
    }

    override fun openTestInstructions(testAgain: Boolean) {
        startActivity(
            TestInstructionsActivity.createIntent(
                this,
                testAgain
            )
        )
        finish()
    }

    override fun showReminderInDays(days: Int) {
        trackEvent("select_from_calender")
        // Each formatReminderDate call also overwrites calendarDate. addReminder later passes that
        // value to the calendar helper along with dateString.
        dateString = formatReminderDate(days)
        setFragment(ReminderSetFragment.create(formatReminderDate(days), getReminderDatesText()))
    }

    override fun backToResult(animateRight: Boolean) {
        setFragment(ResultFragment.create(), animateRight)
    }

    override fun addReminder() {
        // Uses the dateString and calendarDate last set by showReminderInDays or showReminderSet.
        // The event is created in the calendar before the reminder is stored.
        preferenceDao?.addReminderDate(dateString, calendarHelper?.createCalendarEvent(calendarDate)!!)
        trackEvent("reminder_added")
        // After saving, the user returns to the reminders page.
        setFragment(ReminderDestinations.create())
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Handler() binds to the current thread's looper, so posting runs the page change after
        // this callback returns instead of inside it.
        val handler = Handler()
        handler.post {
            if (requestCode == permissionRequestCode) {
                // Only one permission is requested, so the first result decides. An empty array,
                // as when the request is cancelled, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    trackEvent("calendar_permissions_granted")
                    setFragment(ReminderDestinations.create(),true)
                } else {
                    trackEvent("calendar_permissions_not_granted")
                    // On denial the user is sent to the home destinations, animated the other way.
                    setFragment(HomeDestinations.create(),false)

                }
            }
        }
    }
}
