/*
 * Backs the main screen's header and nav bar through bindable properties. onPageShown writes
 * startValue, title and body in that order, and setting title runs a callback that sets
 * isTitleVisible from whether the new title is non-empty. Taps on nav items reach onArrowClicked,
 * which passes the tab to the TabView host through getHost(), so a tap is dropped when no host is
 * attached.
 */
package app.main

import androidx.databinding.Bindable
import app.base.BaseViewModel
import app.ui.warning.HeadsetReceiver
import javax.inject.Inject
import prefs.PreferenceDao
import com.fensaro.hearwho.BR

/**
 * View model of the main screen: the title and body shown above the page, and the nav bar. Each
 * nav item carries its own tab as end value and stays disabled while it equals startValue, the tab
 * on screen.
 */
class ArrowsViewModel @Inject constructor(
    headsetReceiver: HeadsetReceiver,
    preferenceDao: PreferenceDao
) : BaseViewModel<Any, ArrowsViewModel.TabView>() {

    // The numbers are the data-binding ids the nav content binding listens to
    @get:Bindable
    var title: String by bindPropertyWithCallback("", { isTitleVisible = it.isNotEmpty() }, 51)
    @get:Bindable
    var body: String by bindProperty("", 57)
    /**
     * Set by the title callback above; its starting false matches the starting empty title.
     */
    @get:Bindable
    var isTitleVisible: Boolean by bindProperty(false, 52)
    /**
     * Starts at HOME, so the home item counts as current before any page reports itself. Its
     * binding id comes from BR instead of a literal.
     */
    @get:Bindable
    var startValue: Int by bindProperty(HOME, BR.currentNavItem)

    /**
     * A hidden title frees its space (gone rather than invisible).
     */
    val isTitleActivated: Boolean = true

    // The tabs of the nav items, in the order the binding names them: about, FAQ, history, home
    val firstEnd: Int = ABOUT
    val secondEnd: Int = FAQ
    val thirdEnd: Int = HISTORY
    /**
     * Example: while startValue is HOME (0), the fourth item, whose end value is 0, is disabled;
     * after onPageShown(FAQ, ...) startValue is 2 and the second item is disabled instead.
     */
    val fourthEnd: Int = HOME

    /**
     * A tap on a nav item asks the host to show that item's tab.
     */
    fun onArrowClicked(tab: Int) {
        getHost()?.showTab(tab)
    }

    /**
     * Called once a page is on screen: marks its tab as current and shows its title and body.
     */
    fun onPageShown(tab: Int, title: String, body: String) {
        startValue = tab
        // Example: onPageShown(HISTORY, "", text) makes isTitleVisible false through the title
        // callback, which hides the header title.
        this.title = title
        this.body = body
    }

    /**
     * The screen that swaps the tab pages.
     */
    interface TabView {
        /**
         * Shows the page of this tab.
         */
        fun showTab(tab: Int)
    }

    companion object {
        /**
         * The four tabs use 0 to 3; nav items and startValue are compared against these values, so
         * they must stay distinct.
         */
        const val HOME = 0
        const val HISTORY = 1
        const val FAQ = 2
        const val ABOUT = 3
    }
}
