/*
 * Drives the disclaimer screen under Robolectric and checks both of its buttons. Accepting stores
 * the accepted flag through PreferenceDao, starts the instructions and finishes. Denying finishes
 * with nothing stored and nothing started. Each test gets a fresh activity from launch, which
 * builds it from the intent the app uses and drains the main looper so that queued startup work
 * has run before the first check.
 */
package com.fensaro.hearwho.ui.pages.disclaimer

import android.os.Looper
import android.view.View
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceDao

/** The disclaimer as the home screen opens it: accepting is remembered and opens the instructions. */
@RunWith(RobolectricTestRunner::class)
class DisclaimerActivityTest {

    /**
     * Idling the main looper after setup runs work that was posted during startup, so the buttons
     * are laid out and wired before they are clicked.
     */
    private fun launch(): DisclaimerActivity =
        Robolectric.buildActivity(
            DisclaimerActivity::class.java,
            DisclaimerActivity.createIntent(RuntimeEnvironment.getApplication())
        ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun acceptIsRememberedAndOpensTheInstructions() {
        val activity = launch()
        // The flag starts unset, so the true seen after the click can only come from accepting.
        assertFalse(PreferenceDao(activity).isDisclaimerAccepted())

        activity.findViewById<View>(R.id.btn_disclaimer_accept)!!.performClick()

        assertTrue(PreferenceDao(activity).isDisclaimerAccepted())
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TestInstructionsActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun denyLeavesWithoutAccepting() {
        val activity = launch()

        activity.findViewById<View>(R.id.btn_disclaimer_deny)!!.performClick()

        assertFalse(PreferenceDao(activity).isDisclaimerAccepted())
        // assertNull shows that no activity was started at all, not just a different one.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
