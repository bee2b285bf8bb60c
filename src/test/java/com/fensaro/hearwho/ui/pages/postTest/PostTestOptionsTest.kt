/*
 * Drives the post-test screen on its options page under Robolectric. There, the reminder,
 * share-app and share-score items each open a page of their own, and an action button leaves for
 * home. The helpers chain: launchOptions builds the activity with the no-result flag, binding
 * fetches the data binding of whichever fragment is current after draining the looper, and click
 * performs a click and drains again, so every check sees the fragment swap that a click causes.
 * The reminder test backs the calendar with a real provider so that written events can be queried.
 * The share test checks the image handed out through the FileProvider.
 */
package com.fensaro.hearwho.ui.pages.postTest

import android.Manifest
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonGridBinding
import app.databinding.FragmentPostTestShareBinding
import app.databinding.PostTestBaseBinding
import app.databinding.ReminderSetFragmentBinding
import app.di.dao.ShareFragment
import app.di.presenter.ReminderDestinations
import com.android.providers.calendar.CalendarProvider2
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.main.MainActivity
import history.StoredTests
import home.HomeDestinations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PreferenceDao
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PostTestOptionsTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the post-test screen on its options page, as it opens when no result is shown. */
    private fun launchOptions(): PostTestActivity {
        val context = RuntimeEnvironment.getApplication()
        // Passing false opens the options page directly, whereas the result test builds the intent
        // without this flag and lands on the result.
        val activity = Robolectric.buildActivity(
            PostTestActivity::class.java, PostTestActivity.createIntent(context, false)
        ).setup().get()
        idle()
        return activity
    }

    /**
     * The caller picks T, and it must match the current fragment's layout, or the use site fails
     * on the cast; the !! fails the test if no fragment or binding is there.
     */
    private fun <T : ViewDataBinding> binding(activity: PostTestActivity): T {
        idle()
        return DataBindingUtil.getBinding<T>(activity.currentFragment!!.requireView())!!
    }

    private fun click(view: View) {
        view.performClick()
        idle()
    }

    @Test
    fun optionsRouteToReminderAndSharePages() {
        val activity = launchOptions()
        assertTrue(activity.currentFragment is HomeDestinations)

        // Without calendar access the reminder option asks for it, with request code 103.
        click(binding<PostTestBaseBinding>(activity).reminderItem.root)
        // The activity matches the results fed back below to its request by this code, so both the
        // denial and the grant are passed with 103.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(103, request.requestCode)
        assertEquals(Manifest.permission.WRITE_CALENDAR, request.requestedPermissions[0])
        // A denial leaves the options page in place, and only the grant moves on to the reminder
        // chooser.
        activity.onRequestPermissionsResult(
            103, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        idle()
        assertTrue(activity.currentFragment is HomeDestinations)
        activity.onRequestPermissionsResult(
            103, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED)
        )
        idle()
        assertTrue(activity.currentFragment is ReminderDestinations)

        // Back on the reminder chooser returns to the options page.
        activity.onBackPressed()
        idle()
        assertTrue(activity.currentFragment is HomeDestinations)
        click(binding<PostTestBaseBinding>(activity).shareAppItem.root)
        // Both share items open the same fragment type, and isShareScore tells which one opened
        // it.
        assertEquals(false, (activity.currentFragment as ShareFragment).isShareScore())

        click(binding<FragmentPostTestShareBinding>(activity).closeImage)
        assertTrue(activity.currentFragment is HomeDestinations)
        click(binding<PostTestBaseBinding>(activity).shareScoreItem.root)
        assertEquals(true, (activity.currentFragment as ShareFragment).isShareScore())
        // facebookButton is hidden only on the score variant checked here.
        assertEquals(View.GONE, binding<FragmentPostTestShareBinding>(activity).facebookButton.visibility)

        // The action button leaves for the home screen.
        click(binding<FragmentPostTestShareBinding>(activity).closeImage)
        click(binding<PostTestBaseBinding>(activity).actionButton)
        // The started intent is popped here, and finishing shows that the options screen does not
        // stay on the back stack.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reminderIsWrittenToCalendarListedRefusedTwiceAndCleared() {
        val context = RuntimeEnvironment.getApplication()
        // Registering the calendar provider and inserting a primary calendar gives the reminder
        // code a real calendar to write into. Granting WRITE_CALENDAR up front skips the prompt
        // that the other test walks through.
        Robolectric.setupContentProvider(CalendarProvider2::class.java, CalendarContract.AUTHORITY)
        val calendar = ContentValues().apply { put(CalendarContract.Calendars.IS_PRIMARY, 1) }
        context.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, calendar)
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        val activity = launchOptions()
        click(binding<PostTestBaseBinding>(activity).reminderItem.root)
        // firstButton in the grid picks a reminder one week out, so the page shows today plus
        // seven days in yyyy-MM-dd.
        click(binding<ButtonGridBinding>(activity).firstButton)

        val day = Calendar.getInstance().apply { add(Calendar.DATE, 7) }.time
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day)
        var page = binding<ReminderSetFragmentBinding>(activity)
        assertEquals(date, page.tvReminderSelectedDate.text.toString())
        val empty = context.getString(R.string.reminder_empty_message)
        // With no reminders stored, the list shows the empty message, and it returns to that
        // message after clearing at the end.
        assertEquals(empty, page.tvReminderSetDates.text.toString())
        click(page.rightButton)

        // The event lies on that day, as an all-day event in UTC.
        val events = {
            val projection = arrayOf(CalendarContract.Events.DTSTART)
            context.contentResolver.query(CalendarContract.Events.CONTENT_URI, projection, null, null, null)!!
        }
        events().use {
            assertEquals(1, it.count)
            it.moveToFirst()
            val utc = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // DTSTART is formatted in UTC because the event starts at UTC midnight; in a zone west
            // of UTC, local formatting would show the previous day.
            utc.timeZone = TimeZone.getTimeZone("UTC")
            assertEquals(date, utc.format(it.getLong(0)))
        }
        // One stored reminder date goes with the one calendar event, and the chooser is shown
        // again after saving.
        assertEquals(1, PreferenceDao(context).getReminderDates().size)
        assertTrue(activity.currentFragment is ReminderDestinations)

        // The same week again: the date is listed, and saving shows the info dialog instead.
        click(binding<ButtonGridBinding>(activity).firstButton)
        page = binding(activity)
        assertTrue(page.tvReminderSetDates.text.toString().contains(date))
        click(page.rightButton)
        val info = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.dialog_reminder_header_1), shadowOf(info).title)
        // Still one event, so the repeated date wrote nothing to the calendar.
        events().use { assertEquals(1, it.count) }
        info.dismiss()

        // The left button asks for confirmation, and its positive button empties the stored dates
        // and resets the list text.
        click(page.leftButton)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(context.getString(R.string.dialog_reminder_header_2), shadowOf(confirm).title)
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(PreferenceDao(context).getReminderDates().isEmpty())
        assertEquals(empty, page.tvReminderSetDates.text.toString())
    }

    @Test
    fun shareAppAndScoreSendAnImageFromTheFileProvider() {
        val activity = launchOptions()
        click(binding<PostTestBaseBinding>(activity).shareAppItem.root)
        // This button sends ACTION_SEND straight to one app's package without a chooser, unlike
        // the e-mail button below.
        click(binding<FragmentPostTestShareBinding>(activity).whatsAppButton)
        val whatsApp = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, whatsApp.action)
        assertEquals("com.whatsapp", whatsApp.`package`)
        assertSharedImage(whatsApp)
        // E-mail on the same page sends the app too (it reads the last saved test first).
        StoredTests.store(60, System.currentTimeMillis(), self = true, saved = true)
        click(binding<FragmentPostTestShareBinding>(activity).emailButton)
        // nextStartedActivity removes what it returns, so the lambda keeps the intent in sent the
        // moment one appears rather than calling it again after the wait.
        var sent: Intent? = null
        StoredTests.await("the app sent by e-mail") { shadowOf(activity).nextStartedActivity?.also { sent = it } != null }
        // E-mail goes through a chooser whose EXTRA_INTENT holds the actual send intent, so the
        // image checks run on that inner intent.
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        @Suppress("DEPRECATION")
        assertSharedImage(sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!)

        click(binding<FragmentPostTestShareBinding>(activity).closeImage)
        click(binding<PostTestBaseBinding>(activity).shareScoreItem.root)
        click(binding<FragmentPostTestShareBinding>(activity).emailButton)
        // Sharing the score by e-mail starts its chooser without a wait here, unlike sharing the
        // app above.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertSharedImage(send)
    }

    /** The intent carries the shared PNG through the app's FileProvider, and the file is there. */
    private fun assertSharedImage(intent: Intent) {
        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("image/png", intent.type)
        assertEquals("com.fensaro.hearwho.provider", uri.authority)
        assertEquals("/shared/shared_images.png", uri.path)
        // The URI's shared segment corresponds to a shared folder under filesDir, so the file is
        // looked up there.
        val file = java.io.File(RuntimeEnvironment.getApplication().filesDir, "shared/shared_images.png")
        assertNotNull(android.graphics.BitmapFactory.decodeFile(file.path))
    }
}
