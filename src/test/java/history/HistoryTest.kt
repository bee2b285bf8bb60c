/*
 * Runs Robolectric tests of the history tab and the result page a history row opens. StoredTests
 * writes DinTest rows straight through the DAO and reads the saved flag back with raw SQL. Its
 * await method repeatedly idles the main looper until a condition holds, because the list and the
 * result text fill in after background loading. Every test first clears the table, then stores
 * rows with chosen scores, dates and flags. It then opens MainActivity and clicks the history tab
 * before checking which rows appear, in what order, what they show, and what a tapped row starts.
 */
package history

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.model.database.DinTest
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.database.SingletonDBController
import com.fensaro.hearwho.ui.pages.historyDetail.HistoryDetailActivity
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.views.DinResultScoreGauge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** Rows written straight into the app's test table, and a wait that keeps the main looper going. */
internal object StoredTests {
    /**
     * A getter, so every use fetches the DAO again from the singleton controller for the current
     * Robolectric application.
     */
    private val dao get() = SingletonDBController.getDBInstance(RuntimeEnvironment.getApplication()).daoSession.dinTestDao

    /** Empties the table (the session is static, so rows would outlive a test). */
    fun clear() = dao.deleteAll()

    /** Stores one test and returns its id. */
    fun store(score: Int, date: Long, self: Boolean, saved: Boolean): Long = dao.insert(DinTest().apply {
        this.score = score
        testDateInMs = date
        selfTest = self
        isSavedByUser = saved
    })

    /** The saved flag as written in the database. */
    fun savedInDb(id: Long): Boolean =
        dao.database.rawQuery("SELECT IS_SAVED_BY_USER FROM DIN_TEST WHERE _id = ?", arrayOf(id.toString())).use {
            // moveToFirst is false when no row has that id, so a missing row reads as not saved.
            // Only a stored 1 counts as saved.
            it.moveToFirst() && it.getInt(0) == 1
        }

    /** Runs the main looper until done() holds, failing after 10 s. */
    fun await(what: String, done: () -> Boolean) {
        // The deadline uses wall-clock time. Each round idles the looper, checks done(), and then
        // sleeps 20 ms so background threads can post their results, which allows roughly 500
        // rounds.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // The deadline is checked only after done() fails, so a condition met in the last
            // round still passes.
            assertTrue("$what never happened", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
        }
    }
}

/** The history tab of the main screen and the result page a history row opens. */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * 86,400,000 ms; the L keeps now - 3 * day in Long arithmetic.
     */
    private val day = 24 * 3600 * 1000L

    private fun openHistory(): MainActivity {
        // setup() drives the activity through create, start and resume. The idle that follows runs
        // what those steps posted.
        val activity = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The click only schedules the fragment change, so the looper must idle before
        // currentFragment is checked.
        activity.findViewById<View>(R.id.nav_history)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is HistoryFragment)
        return activity
    }

    @Test
    fun savedTestsAreListedNewestFirstWithDateAndScore() {
        StoredTests.clear()
        val now = System.currentTimeMillis()
        StoredTests.store(40, now - 3 * day, self = true, saved = true)
        // This is the newest test, but it is not saved, so it must not be listed. That leaves the
        // 80 from two days ago above the 40 from three days ago.
        StoredTests.store(90, now - day, self = true, saved = false)
        StoredTests.store(80, now - 2 * day, self = false, saved = true)

        val activity = openHistory()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        // The RecyclerView lays out its rows only after the data arrives, so childCount is polled
        // rather than read once.
        StoredTests.await("the saved tests listed") { list.childCount == 2 }
        // Expected dates use this pattern in the default locale, such as the day two days before
        // now.
        val format = SimpleDateFormat("dd MMMM yyyy")
        val rows = (0 until 2).map { list.getChildAt(it) }
        assertEquals(listOf(format.format(Date(now - 2 * day)), format.format(Date(now - 3 * day))),
            rows.map { it.findViewById<TextView>(R.id.tv_history_date)!!.text.toString() })
        // The gauge is expected at score / 100: 80 → 0.8f and 40 → 0.4f.
        assertEquals(listOf(0.8f, 0.4f), rows.map { it.findViewById<DinResultScoreGauge>(R.id.score_gauge)!!.turnPercent })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_history_empty)!!.visibility)
    }

    @Test
    fun withNoSavedTestTheEmptyStateShows() {
        StoredTests.clear()
        // The only row is unsaved, so the saved list is empty.
        StoredTests.store(70, System.currentTimeMillis(), self = true, saved = false)
        val activity = openHistory()
        val empty = activity.findViewById<View>(R.id.tv_history_empty)!!
        StoredTests.await("the empty state") { empty.visibility == View.VISIBLE }
        // The list is checked only after the empty state shows, so loading has finished.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_history)!!.childCount)
    }

    @Test
    fun anIdWithNoRowLoadsNoTest() {
        StoredTests.clear()
        val id = StoredTests.store(40, System.currentTimeMillis(), self = true, saved = true)
        // The table was just cleared, so id + 1 has no row. blockingGet returning null means
        // nothing was loaded.
        assertNull(DinTestDaoWrapper(app).getById(id + 1).blockingGet())
    }

    @Test
    fun tappingARowShowsThatTestsResult() {
        StoredTests.clear()
        val now = System.currentTimeMillis()
        // Newest first, this older test is the second row, hence getChildAt(1) below.
        val older = StoredTests.store(40, now - day, self = true, saved = true)
        StoredTests.store(80, now, self = true, saved = true)
        val activity = openHistory()
        val list = activity.findViewById<RecyclerView>(R.id.rv_history)!!
        StoredTests.await("the saved tests listed") { list.childCount == 2 }

        list.getChildAt(1).performClick()
        // Robolectric records the started intent instead of launching it, so the detail activity
        // is built from that intent by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(HistoryDetailActivity::class.java.name, intent.component!!.className)
        // The default of -1 makes a missing extra fail against a real id.
        assertEquals(older, intent.getLongExtra(HistoryDetailActivity.TEST_ID, -1))

        val detail = Robolectric.buildActivity(HistoryDetailActivity::class.java, intent).setup().get()
        val description = detail.findViewById<TextView>(R.id.tv_result_description)!!
        StoredTests.await("the result shown") { description.text.isNotEmpty() }
        // A score of 40 is expected to map to the din_result_score_bad text.
        assertEquals(app.getString(R.string.din_result_score_bad), description.text.toString())
        // A stored test leaves without the unsaved-result warning.
        detail.findViewById<View>(R.id.btn_result_exit)!!.performClick()
        assertTrue(detail.isFinishing)
    }
}
