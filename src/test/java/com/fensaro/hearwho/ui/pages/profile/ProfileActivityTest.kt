/*
 * Drives the profile pages that the instructions flow opens from its profile step, and checks what
 * they store and what the flow shows the next time. instructionsAtProfile opens the instructions
 * and skips the intro. openProfilePages clicks create profile and builds ProfileActivity from the
 * intent the instructions asked to start for a result, keeping its controller in profileController
 * so that a test can recreate it. toAgePage picks female and sets a birth year on the age page.
 * Results are handed back by hand through receiveResult, since Robolectric does not run the
 * started activity on its own.
 */
package com.fensaro.hearwho.ui.pages.profile

import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.arrows.DinSetFragment
import app.di.holder.ProfileGenderFragment
import app.instructions.selectprofile.ProfileSelectFragment
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.pojo.Gender
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.profile.age.AgeFragment
import com.fensaro.hearwho.ui.pages.profile.language.LanguageFragment
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import com.rd.PageIndicatorView
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import prefs.PreferenceDao

/** The profile pages as the instructions flow opens them from its profile step. */
@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The profile pages that openProfilePages opened last. */
    private lateinit var profileController: ActivityController<ProfileActivity>

    /**
     * An extension on View, so the same click-and-drain works from any window's decor view, which
     * finds ids across all of that window's fragments.
     */
    private fun View.clickAndIdle(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Opens the instructions at their profile step, as after the skipped intro. */
    private fun instructionsAtProfile(): TestInstructionsActivity {
        val activity = Robolectric.buildActivity(
            TestInstructionsActivity::class.java, TestInstructionsActivity.createIntent(app, false)
        ).setup().get()
        idle()
        activity.skip()
        idle()
        return activity
    }

    /** Creates a profile from the instructions and opens the profile pages it starts. */
    private fun openProfilePages(instructions: TestInstructionsActivity): Pair<ProfileActivity, Intent> {
        instructions.window.decorView.clickAndIdle(R.id.btn_create_profile)
        // The request intent is used twice: once to build the profile pages and once more to
        // return their result to the instructions.
        val request = shadowOf(instructions).nextStartedActivityForResult.intent
        profileController = Robolectric.buildActivity(ProfileActivity::class.java, request).setup()
        idle()
        return profileController.get() to request
    }

    private fun ProfileActivity.toAgePage(birthYear: Int): AgeFragment {
        window.decorView.clickAndIdle(R.id.btn_gender_female)
        window.decorView.clickAndIdle(R.id.iv_arrow_next)
        val age = currentFragment as AgeFragment
        // The birth year is set on the age page's view model, and the next arrow click reads it
        // from there.
        age.viewModel.currentValue = birthYear
        return age
    }

    @Test
    fun profileMadeInTheFlowIsStoredAndShownByTheSelectStepNextTime() {
        val instructions = instructionsAtProfile()
        val (profile, request) = openProfilePages(instructions)
        val indicator = profile.findViewById<PageIndicatorView>(R.id.profilePageIndicator)!!
        // Three pages, for gender, age and language, with selection counting from 0, so the age
        // page is 1 and the language page is 2.
        assertEquals(3, indicator.count)
        assertTrue(profile.currentFragment is ProfileGenderFragment)

        profile.toAgePage(1980)
        assertEquals(1, indicator.selection)
        profile.window.decorView.clickAndIdle(R.id.iv_arrow_next)
        assertTrue(profile.currentFragment is LanguageFragment)
        assertEquals(2, indicator.selection)
        // Typing the language name is enough, and it is stored as the code spa.
        profile.findViewById<AutoCompleteTextView>(R.id.sp_profile_language)!!.setText("Spanish")
        profile.window.decorView.clickAndIdle(R.id.iv_arrow_next)

        assertTrue(profile.isFinishing)
        // Finishing with getResultCode is what the instructions expect, and feeding that code back
        // through receiveResult moves them on to DinSetFragment.
        assertEquals(ProfileActivity.getResultCode(), shadowOf(profile).resultCode)
        val stored = PreferenceDao(app).getUserModel()
        assertEquals(1980, stored.userBirthYear)
        assertEquals(Gender.FEMALE, stored.userGender)
        assertEquals("spa", stored.userLanguageCode)
        shadowOf(instructions).receiveResult(request, ProfileActivity.getResultCode(), null)
        idle()
        assertTrue(instructions.currentFragment is DinSetFragment)

        // The next test reuses the stored profile.
        val next = instructionsAtProfile()
        // Because a profile is now stored, a fresh instructions activity at its profile step opens
        // the select step and shows the year, the gender and the language by name.
        assertTrue(next.currentFragment is ProfileSelectFragment)
        val shown = listOf(R.id.tv_profile_birth_year, R.id.tv_profile_gender, R.id.tv_profile_language)
            .map { next.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("1980", "Female", "Spanish"), shown)
    }

    @Test
    fun languageTypedAsItsCodeIsStoredAndShownByName() {
        val (profile, _) = openProfilePages(instructionsAtProfile())
        profile.toAgePage(1980)
        profile.window.decorView.clickAndIdle(R.id.iv_arrow_next)
        profile.findViewById<AutoCompleteTextView>(R.id.sp_profile_language)!!.setText("rus")
        // The page is rebuilt over its kept view model, as on a rotation, and the code stays.
        val rebuilt = profileController.recreate().get()
        idle()
        assertTrue(rebuilt.currentFragment is LanguageFragment)
        rebuilt.window.decorView.clickAndIdle(R.id.iv_arrow_next)

        // The typed code survived the recreation and was stored as is, and the select step turns
        // it back into the language name.
        assertEquals("rus", PreferenceDao(app).getUserModel().userLanguageCode)
        val next = instructionsAtProfile()
        assertEquals("Russian", next.findViewById<TextView>(R.id.tv_profile_language)!!.text.toString())
    }

    @Test
    fun underAgeShowsTheWarningWhoseCancelGoesHome() {
        val (profile, _) = openProfilePages(instructionsAtProfile())
        // A birth year ten years before the current one gives an age of ten, which the arrow
        // refuses with a warning, leaving the age page in place.
        profile.toAgePage(Calendar.getInstance().get(Calendar.YEAR) - 10)

        profile.window.decorView.clickAndIdle(R.id.iv_arrow_next)

        assertTrue(profile.currentFragment is AgeFragment)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.under_age_warning), shadowOf(dialog).message)
        // The negative button is the cancel that leaves the flow for home, rather than going back
        // to the age page.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(MainActivity::class.java.name,
            shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }
}
