/*
 * Tests PreferenceDao over the Robolectric application, a plain Application as set by @Config.
 * Values are written through one PreferenceDao and usually read back through a new instance. A
 * match therefore shows the value was stored in preferences, not only held in the object that
 * wrote it.
 */
package prefs

import android.app.Application
import com.fensaro.hearwho.model.pojo.Gender
import com.fensaro.hearwho.model.pojo.UserModel
import json.toGson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stored settings the screens share: profile JSON, language and reminder dates. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceDaoTest {
    /**
     * Robolectric gives each test a fresh application and empty preferences, so defaults can be
     * asserted.
     */
    private val context: Application = RuntimeEnvironment.getApplication()

    /** A profile stored as JSON (as the splash and the language step do) reads back whole. */
    @Test
    fun userModelJsonRoundTrip() {
        val user = UserModel(1960, "spa", 3, Gender.FEMALE)
        PreferenceDao(context).setUserModel(user.toGson())

        // Read through a second instance, so every field must come back from the stored JSON.
        val stored = PreferenceDao(context).userModel
        assertEquals(1960, stored.userBirthYear)
        assertEquals("spa", stored.userLanguageCode)
        assertEquals(3, stored.languagePosition)
        assertEquals(Gender.FEMALE, stored.userGender)
    }

    /** "" clears the profile (the recents launch): readers then get an empty profile, not null. */
    @Test
    fun emptyJsonClearsUserModel() {
        val dao = PreferenceDao(context)
        // Only the birth year is set, and that is the field checked after clearing.
        dao.setUserModel(UserModel(1970).toGson())
        dao.setUserModel("")
        // Reading a field without a null check shows getUserModel returns an object even after "".
        assertNull(dao.getUserModel().userBirthYear)
    }

    /** Nothing stored means the device language ("") and no headset state; locale code is kept. */
    @Test
    fun languageAndConnectionDefaultToEmpty() {
        val dao = PreferenceDao(context)
        // appLanguage and getAppLanguage() are the same getter.
        assertEquals("", dao.appLanguage)
        assertEquals("", dao.getConnectionType())
        dao.setAppLanguage("pt")
        assertEquals("pt", PreferenceDao(context).getAppLanguage())
    }

    /** Reminders keep their order, text and calendar event id, and clearing forgets them all. */
    @Test
    fun reminderDatesAddInOrderAndClear() {
        val dao = PreferenceDao(context)
        dao.addReminderDate("01 March 2030", 11L)
        dao.addReminderDate("01 June 2030", 12L)

        val dates = PreferenceDao(context).getReminderDates()
        assertEquals(listOf("01 March 2030", "01 June 2030"), dates.map { it.text })
        // The event ids come back paired with their texts in the same order.
        assertEquals(listOf(11L, 12L), dates.map { it.eventId })

        dao.clearReminderDates()
        assertEquals(0, dao.getReminderDates().size)
    }
}
