/*
 * Wraps one private SharedPreferences file behind typed getters and setters, with one key constant
 * per stored value. Absent strings read as "" and absent booleans as false; the user profile and
 * the reminder list are kept as Gson JSON text and parsed on every read. Every write goes through
 * edit().apply(). appLanguage and userModel are property views that delegate to the matching get
 * functions, and their @JvmName keeps their JVM getters from clashing with those functions' names.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import com.fensaro.hearwho.model.pojo.UserModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The app's stored settings, kept in one SharedPreferences file: app language, user profile (as
 * JSON), headset connection type, test state, calibration JSON, disclaimer and database flags
 * and the calendar reminders. Callers read several of them both as properties and as getters.
 */
class PreferenceDao(context: Context) {

    /** One calendar reminder: the text shown for it and the id of its calendar event. */
    class ReminderDate(val text: String, val eventId: Long)

    /**
     * All keys live in the one file named by PREFERENCES_NAME; MODE_PRIVATE limits it to this app.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** The app language code; "" means the device language. */
    val appLanguage: String @JvmName("appLanguageValue") get() = getAppLanguage()

    /** The stored user profile; an empty profile when none is stored. */
    val userModel: UserModel @JvmName("userModelValue") get() = getUserModel()

    /** The app language code; "" means the device language. */
    fun getAppLanguage(): String = preferences.getString(KEY_APP_LANGUAGE, "") ?: ""

    /** Stores the app language code; null clears it back to the device language. */
    fun setAppLanguage(language: String?) {
        // apply() writes to disk in the background, but later reads in this process see the new
        // value at once.
        preferences.edit().putString(KEY_APP_LANGUAGE, language).apply()
    }

    /** The stored user profile read from its JSON; an empty profile when none is stored. */
    fun getUserModel(): UserModel {
        val json = preferences.getString(KEY_USER_MODEL, "")
        // Null or empty text returns a fresh UserModel without calling Gson.
        if (json.isNullOrEmpty()) return UserModel()
        // A new Gson per read; the elvis covers JSON text that parses to null, such as the literal
        // null.
        return Gson().fromJson(json, UserModel::class.java) ?: UserModel()
    }

    /** Stores the user profile as JSON; "" clears it. */
    fun setUserModel(json: String) {
        // Stores the caller's string as given, without checking that it is JSON.
        preferences.edit().putString(KEY_USER_MODEL, json).apply()
    }

    /** The last headset state (e.g. "HEADSET_PLUGGED"); "" when none was recorded. */
    fun getConnectionType(): String = preferences.getString(KEY_CONNECTION_TYPE, "") ?: ""

    /** Records the headset state. */
    fun setConnectionType(connectionType: String) {
        preferences.edit().putString(KEY_CONNECTION_TYPE, connectionType).apply()
    }

    /** Saves the state of the running test; "" clears it. */
    fun saveTestState(state: String) {
        preferences.edit().putString(KEY_TEST_STATE, state).apply()
    }

    /** The calibration received from the server, as JSON; "" when none was received. */
    fun getCalibrationJson(): String = preferences.getString(KEY_CALIBRATION, "") ?: ""

    /** Stores the calibration received from the server, as JSON. */
    fun setCalibrationJson(json: String) {
        preferences.edit().putString(KEY_CALIBRATION, json).apply()
    }

    /** True once the user has accepted the disclaimer. */
    fun isDisclaimerAccepted(): Boolean = preferences.getBoolean(KEY_DISCLAIMER_ACCEPTED, false)

    /** Records whether the user accepted the disclaimer. */
    fun setDisclaimerAccepted(accepted: Boolean) {
        preferences.edit().putBoolean(KEY_DISCLAIMER_ACCEPTED, accepted).apply()
    }

    /** True once the old test database has been moved into the current one. */
    fun isDbMigrated(): Boolean = preferences.getBoolean(KEY_DB_MIGRATED, false)

    /** Records that the old test database has been moved. */
    fun setDbMigrated(migrated: Boolean) {
        preferences.edit().putBoolean(KEY_DB_MIGRATED, migrated).apply()
    }

    /** The stored reminders, oldest first. */
    fun getReminderDates(): List<ReminderDate> {
        val json = preferences.getString(KEY_REMINDER_DATES, "")
        if (json.isNullOrEmpty()) return emptyList()
        // The anonymous TypeToken subclass keeps the generic List<ReminderDate> type that erasure
        // would drop, so Gson builds ReminderDate elements.
        val type = object : TypeToken<List<ReminderDate>>() {}.type
        return Gson().fromJson<List<ReminderDate>>(json, type) ?: emptyList()
    }

    /** Adds a reminder with its text and calendar event id after the stored ones. */
    fun addReminderDate(text: String, eventId: Long) {
        // Read, append, rewrite: with [A] stored, adding B writes [A, B] as a whole new JSON
        // array.
        val dates = getReminderDates() + ReminderDate(text, eventId)
        preferences.edit().putString(KEY_REMINDER_DATES, Gson().toJson(dates)).apply()
    }

    /** Forgets every stored reminder. */
    fun clearReminderDates() {
        // Removing the key reads back the same as an empty string: getReminderDates returns an
        // empty list.
        preferences.edit().remove(KEY_REMINDER_DATES).apply()
    }

    /**
     * These strings are the names stored on disk; renaming one leaves its stored value unreadable
     * under the new name.
     */
    companion object {
        private const val PREFERENCES_NAME = "hearing_test_preferences"
        private const val KEY_APP_LANGUAGE = "app_language"
        private const val KEY_USER_MODEL = "user_model"
        private const val KEY_CONNECTION_TYPE = "connection_type"
        private const val KEY_TEST_STATE = "test_state"
        private const val KEY_CALIBRATION = "calibration_json"
        private const val KEY_DISCLAIMER_ACCEPTED = "disclaimer_accepted"
        private const val KEY_DB_MIGRATED = "db_migrated"
        private const val KEY_REMINDER_DATES = "reminder_dates"
    }
}
