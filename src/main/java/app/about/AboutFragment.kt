/*
 * Shows six expandable sections, each a heading with one body string, built from string resources
 * and attached to the layout's ExpandableListView once the view exists. The fragment extends the
 * shared MVVM base with AboutProvider as its view model, gives the base its layout, subtitle and
 * flags, and injects itself through AppComponent. onViewCreated calls buildGroupData, copies the
 * map's keys into groupTitles, and passes titles, map and application context to
 * ExpandableListAdapter, so groups appear in insertion order.
 */
package app.about

import app.common.ExpandableListAdapter
import host.FragmentConfig
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import com.fensaro.hearwho.R

class AboutFragment : BaseMvvmFragment<AboutProvider, Any, FragmentConfig>() {

    companion object {
        fun createFragment(): BaseFragment {
            return AboutFragment()
        }
    }

    override fun isShowingDialog() = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_about
    }

    override fun shouldHide(): Boolean {
        return true
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(R.string.about_header)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectAbout(this)
    }

    /**
     * Both fields stay null until onViewCreated runs and are replaced each time the view is
     * created.
     */
    private var adapter: ExpandableListAdapter? = null
    private var groupTitles: MutableList<String>? = null

    /**
     * Returns a LinkedHashMap typed as HashMap, so keys iterate in insertion order from header 1
     * to header 6, and each value is a one-element list. Reading resources needs the fragment
     * attached. If two headers resolve to the same text, the later put replaces the earlier list
     * but keeps its first position, which leaves five groups.
     */
    fun buildGroupData(): HashMap<String, List<String>> {
        val groupData = LinkedHashMap<String, List<String>>()

        val child1 = mutableListOf<String>()
        child1.add(resources.getString(R.string.about_child_1))
        val child2 = mutableListOf<String>()
        child2.add(resources.getString(R.string.about_child_2))
        val child3 = mutableListOf<String>()
        child3.add(resources.getString(R.string.about_child_3))
        val child4 = mutableListOf<String>()
        child4.add(resources.getString(R.string.about_child_4))
        val child5 = mutableListOf<String>()
        child5.add(resources.getString(R.string.about_child_5))
        val child6 = mutableListOf<String>()
        child6.add(resources.getString(R.string.about_child_6))

        val header1 = resources.getString(R.string.about_header_1)
        groupData[header1] = child1
        val header2 = resources.getString(R.string.about_header_2)
        groupData[header2] = child2
        val header3 = resources.getString(R.string.about_header_3)
        groupData[header3] = child3
        val header4 = resources.getString(R.string.about_header_4)
        groupData[header4] = child4
        val header5 = resources.getString(R.string.about_header_5)
        groupData[header5] = child5
        val header6 = resources.getString(R.string.about_header_6)
        groupData[header6] = child6

        return groupData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no view with this id.
        val elv: ExpandableListView = view.findViewById(R.id.elv_main_about)!!
        // Passing null removes the list's default expand/collapse arrow.
        elv.setGroupIndicator(null)
        val groupData = buildGroupData()
        // Copies the keys in map order, so title n matches group n. The cast below holds because
        // this value is an ArrayList.
        groupTitles = ArrayList(groupData.keys)
        // activity!! throws if the fragment is detached. The adapter gets the application context,
        // not the activity.
        adapter = ExpandableListAdapter(
                groupTitles as ArrayList<String>,
                groupData,
                activity!!.applicationContext
        )
        elv.setAdapter(adapter)
    }
}
