package calendar

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.fensaro.hearwho.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Writes re-test reminders into the device calendar through CalendarContract.
 */
class CalendarHelper(private val context: Context) {

    /**
     * Adds an all-day event on `date` ("yyyyMMdd") to the primary calendar (or the first one the
     * provider lists) and returns the new event's id, or null when no calendar or event was
     * written.
     */
    fun createCalendarEvent(date: String): Long? {
        val calendarId = findCalendarId() ?: return null
        val format = SimpleDateFormat("yyyyMMdd", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val start = format.parse(date)!!.time
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, context.getString(R.string.reminder_event_title))
            put(CalendarContract.Events.DESCRIPTION, context.getString(R.string.reminder_event_description))
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.DTEND, start + DAY_MILLIS)
            put(CalendarContract.Events.ALL_DAY, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, "UTC")
        }
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            ?: return null
        return ContentUris.parseId(uri)
    }

    /**
     * Id of the primary calendar, else of the first calendar listed, or null when there is none.
     */
    private fun findCalendarId(): Long? {
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.IS_PRIMARY)
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, projection, null, null, null
        )?.use { cursor ->
            var first: Long? = null
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                if (first == null) first = id
                if (!cursor.isNull(1) && cursor.getInt(1) == 1) return id
            }
            return first
        }
        return null
    }

    companion object {
        private const val DAY_MILLIS = 24L * 60 * 60 * 1000
    }
}
