/*
 * Drives the post-test result screen, the score meaning page and the save page under Robolectric,
 * with test records seeded through StoredTests before each test. The newest record is the one the
 * result shows, and an older record with another score lets the gauge check show that only the
 * newest was picked. Results and clicks are waited on with StoredTests.await rather than a single
 * looper drain. Saves are checked by polling savedInDb with the newest record's id.
 */
package com.fensaro.hearwho.ui.pages.postTest.result

import android.app.AlertDialog
import android.app.Application
import android.view.View
import android.widget.TextView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.main.MainActivity
import com.fensaro.hearwho.ui.pages.postTest.PostTestActivity
import com.fensaro.hearwho.ui.pages.postTest.saveTest.SaveTestFragment
import com.fensaro.hearwho.ui.pages.scoreMeaning.ScoreMeaningActivity
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import com.fensaro.hearwho.ui.views.DinResultScoreGauge
import history.StoredTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The result page after a test, what the score means, and the save page. */
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Id of the unsaved newest record, set in storeTest and polled by the save checks.
     */
    private var testId = 0L

    /** A self test just taken and not yet saved, the newest stored one. */
    @Before
    fun storeTest() {
        // Clearing first keeps records left by other tests from becoming the newest.
        StoredTests.clear()
        // An older, already saved record scoring 40, stored one second earlier, so a gauge at 0.8
        // proves that the newest record was the one shown.
        StoredTests.store(40, System.currentTimeMillis() - 1000, self = false, saved = true)
        testId = StoredTests.store(80, System.currentTimeMillis(), self = true, saved = false)
    }

    /** Opens the result screen as the hearing test opens it, once the result is shown. */
    private fun openResult(): PostTestActivity {
        // The intent without the false flag that the options test passes opens on the result.
        val activity = Robolectric.buildActivity(PostTestActivity::class.java, PostTestActivity.createIntent(app)).setup().get()
        val description = activity.findViewById<TextView>(R.id.tv_result_description)!!
        // The description is filled only once the result is loaded, so waiting for non-empty text
        // marks the screen as ready.
        StoredTests.await("the result shown") { description.text.isNotEmpty() }
        return activity
    }

    private fun click(activity: PostTestActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        StoredTests.await("the click handled") { true }
    }

    @Test
    fun lastTestIsShownOnTheGaugeAndExitWarnsThenSaves() {
        val activity = openResult()
        // For the stored score of 80, the description is the good text and the disclaimer text is
        // gone.
        assertEquals(app.getString(R.string.din_result_score_good),
            activity.findViewById<TextView>(R.id.tv_result_description)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_result_disclaimer)!!.visibility)

        val gauge = activity.findViewById<DinResultScoreGauge>(R.id.score_gauge)!!
        // The needle starts at 0 and the score animation turns it to the score.
        assertEquals(0f, gauge.turnPercent, 1e-6f)
        // The gauge holds the score as a fraction, so 80 becomes 0.8, reached only when the
        // animation ends; that is why the exact compare is polled.
        StoredTests.await("the gauge turned to the score") { gauge.turnPercent == 0.8f }

        click(activity, R.id.btn_result_exit)
        val warning = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.result_warning_description), shadowOf(warning).message.toString())
        // Confirming the warning saves the unsaved record before the screen leaves for home.
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StoredTests.await("the test saved") { StoredTests.savedInDb(testId) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scoreMeaningOpensAndCloses() {
        val result = openResult()
        click(result, R.id.tv_result_score_meaning)
        val intent = shadowOf(result).nextStartedActivity
        assertEquals(ScoreMeaningActivity::class.java.name, intent.component!!.className)

        val page = Robolectric.buildActivity(ScoreMeaningActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tv_score_meaning_header)!!.visibility)
        page.findViewById<View>(R.id.iv_score_meaning_close)!!.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun savePageSavesTheTestAndTestsAgain() {
        val activity = openResult()
        click(activity, R.id.btn_result_continue)
        assertTrue(activity.currentFragment is SaveTestFragment)
        val save = activity.findViewById<View>(R.id.layout_save)!!
        val dontSave = activity.findViewById<View>(R.id.layout_dont_save)!!
        // A disabled layout marks the current choice, so save starts out chosen and the two swap
        // once don't save is clicked.
        assertFalse("saving is the chosen option", save.isEnabled)

        click(activity, R.id.layout_dont_save)
        assertTrue(save.isEnabled)
        assertFalse(dontSave.isEnabled)
        click(activity, R.id.layout_test_again)
        // While don't save is chosen, testing again saves nothing until the warning is answered.
        assertFalse(StoredTests.savedInDb(testId))
        // Not saving warns first; its OK turns saving back on and goes on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StoredTests.await("the test saved") { StoredTests.savedInDb(testId) }
        assertEquals(TestInstructionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
