/*
 * Drives the main activity under Robolectric through its bottom nav bar: the home page with its
 * language picker and start button, and the FAQ and about tabs with their expandable lists. Tests
 * launch through an ActivityController so that the new instance made after a language change can
 * be reached. idle drains the main looper after each click, because fragment swaps and list
 * updates are posted rather than done inline. label reads a nav item's text from the second child
 * of its included layout, and startedActivity pops the class name of the next started intent.
 */
package com.fensaro.hearwho.ui.pages.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.about.AboutFragment
import app.faq.FaqFragment
import app.language.LanguageFragment
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.disclaimer.DisclaimerActivity
import com.fensaro.hearwho.ui.pages.testInstructions.TestInstructionsActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.PreferenceDao

/** The main screen as the splash opens it: nav bar, home page with language and start, FAQ and about. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The controller is returned rather than the activity, because controller.get() later yields
     * the recreated instance after the language is changed.
     */
    private fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().also { idle() }

    /** The label of a nav bar item: the text view after the icon in the included layout. */
    private fun label(activity: MainActivity, navItem: Int): String =
        (activity.findViewById<ViewGroup>(navItem)!!.getChildAt(1) as TextView).text.toString()

    /**
     * nextStartedActivity removes the intent it returns, so two calls in a row see two different
     * starts, and null comes back when nothing was started.
     */
    private fun startedActivity(activity: MainActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun homeShowsNavBarAndRecreatesInThePickedLanguage() {
        val controller = launch()
        val activity = controller.get()
        assertEquals(listOf("Home", "History", "FAQ", "About"),
            listOf(R.id.nav_home, R.id.nav_history, R.id.nav_faq, R.id.nav_about).map { label(activity, it) })
        assertTrue(activity.currentFragment is LanguageFragment)
        // The nav item for the page on show is disabled, so the home item is off while home is
        // current.
        assertFalse(activity.findViewById<View>(R.id.nav_home)!!.isEnabled)

        activity.findViewById<View>(R.id.btn_home_language)!!.performClick()
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cl_language)!!.visibility)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_language)!!
        // Titles are read from the laid-out rows to find the Spanish row's position by its text,
        // while the count of six is taken from the adapter, which also counts rows that are not
        // laid out.
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.tv_language_title)!!.text.toString()
        }
        assertEquals(6, list.adapter!!.itemCount)
        list.getChildAt(titles.indexOf("Español")).performClick()
        idle()
        assertEquals("es", PreferenceDao(activity).getAppLanguage())

        // Idling for a full second lets delayed looper work run, and that is how the recreation
        // after done is reached; a plain idle would stop short of it.
        activity.findViewById<View>(R.id.btn_language_done)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val recreated = controller.get()
        // A different instance from the same controller, now with Spanish labels, shows that the
        // choice took effect through recreation.
        assertNotSame(activity, recreated)
        assertEquals("Inicio", label(recreated, R.id.nav_home))
        assertEquals("Iniciar prueba", recreated.findViewById<TextView>(R.id.btn_home_start_test)!!.text.toString())
    }

    @Test
    fun startTestOpensTheDisclaimerUntilItIsAcceptedThenTheInstructions() {
        val activity = launch().get()
        activity.findViewById<View>(R.id.btn_home_start_test)!!.performClick()
        assertEquals(DisclaimerActivity::class.java.name, startedActivity(activity))

        // Setting the stored flag directly, without passing through the disclaimer, is enough for
        // the same button to route to the instructions instead.
        PreferenceDao(activity).setDisclaimerAccepted(true)
        activity.findViewById<View>(R.id.btn_home_start_test)!!.performClick()
        assertEquals(TestInstructionsActivity::class.java.name, startedActivity(activity))
    }

    @Test
    fun faqAndAboutTabsShowGroupsThatExpand() {
        val activity = launch().get()
        val title = activity.findViewById<TextView>(R.id.tv_main_title)!!

        activity.findViewById<View>(R.id.nav_faq)!!.performClick()
        idle()
        assertTrue(activity.currentFragment is FaqFragment)
        assertFalse(activity.findViewById<View>(R.id.nav_faq)!!.isEnabled)
        assertEquals(activity.getString(R.string.faq_header), title.text.toString())
        val faq = activity.findViewById<ExpandableListView>(R.id.elv_main_faq)!!
        assertEquals(10, faq.expandableListAdapter.groupCount)
        // Clicking group 0 expands it, after which its child row sits at list position 1, directly
        // below the group header.
        faq.performItemClick(faq.getChildAt(0), 0, 0)
        idle()
        assertTrue(faq.isGroupExpanded(0))
        assertEquals(activity.getString(R.string.faq_child_1), (faq.getChildAt(1) as TextView).text.toString())

        activity.findViewById<View>(R.id.nav_about)!!.performClick()
        idle()
        assertTrue(activity.currentFragment is AboutFragment)
        assertEquals(activity.getString(R.string.about_header), title.text.toString())
        val about = activity.findViewById<ExpandableListView>(R.id.elv_main_about)!!
        assertEquals(6, about.expandableListAdapter.groupCount)
        about.performItemClick(about.getChildAt(0), 0, 0)
        idle()
        assertEquals(activity.getString(R.string.about_child_1), (about.getChildAt(1) as TextView).text.toString())

        activity.findViewById<View>(R.id.nav_home)!!.performClick()
        idle()
        assertTrue(activity.currentFragment is LanguageFragment)
        // On home the title view is hidden, while the FAQ and about tabs fill it with their
        // headers.
        assertEquals(View.GONE, title.visibility)
    }
}
