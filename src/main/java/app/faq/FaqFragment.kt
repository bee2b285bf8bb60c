/*
 * Shows ten expandable question sections, each a heading with one answer string from resources,
 * inside the layout's ExpandableListView. The fragment plugs FaqProvider into the shared MVVM
 * base, gives the base its layout, subtitle and flags, and injects itself through AppComponent.
 * When the view is created, buildGroupData fills an insertion-ordered map. Its keys are copied
 * into groupTitles, and titles, map and the hosting activity go to ExpandableListAdapter. The
 * group order on screen is therefore the order of the puts, header 1 through header 10.
 */
package app.faq

import app.common.ExpandableListAdapter
import host.FragmentConfig
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import androidx.databinding.ViewDataBinding
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import com.fensaro.hearwho.R

class FaqFragment : BaseMvvmFragment<FaqProvider, Any, FragmentConfig>() {

    companion object {
        fun createFragment(): BaseFragment {
            return FaqFragment()
        }
    }

    override fun isShowingDialog() = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_faq
    }

    override fun shouldHide(): Boolean {
        return true
    }

    override fun getSubtitle(context: Context): String {
        return context.getString(R.string.faq_header)
    }

    /**
     * Adds nothing to the base binding; the view model wiring stays entirely in super.
     */
    override fun bindViewModel(binding: ViewDataBinding) {
        super.bindViewModel(binding)
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectFaq(this)
    }

    /**
     * Both fields stay null until onViewCreated assigns them, and they are rebuilt on every view
     * creation.
     */
    private var adapter: ExpandableListAdapter? = null
    private var groupTitles: MutableList<String>? = null

    /**
     * Builds a LinkedHashMap exposed as HashMap, so iteration follows put order and each header
     * maps to a single-entry list. Resources are read through the fragment, which must be
     * attached. Duplicate header text makes the later put overwrite the earlier answer while
     * keeping the first slot, e.g. ten puts yielding nine groups.
     */
    fun buildGroupData(): HashMap<String, List<String>> {
        val groupData = LinkedHashMap<String, List<String>>()

        val child1 = mutableListOf<String>()
        child1.add(resources.getString(R.string.faq_child_1))
        val child2 = mutableListOf<String>()
        child2.add(resources.getString(R.string.faq_child_2))
        val child3 = mutableListOf<String>()
        child3.add(resources.getString(R.string.faq_child_3))
        val child4 = mutableListOf<String>()
        child4.add(resources.getString(R.string.faq_child_4))
        val child5 = mutableListOf<String>()
        child5.add(resources.getString(R.string.faq_child_5))
        val child6 = mutableListOf<String>()
        child6.add(resources.getString(R.string.faq_child_6))
        val child7 = mutableListOf<String>()
        child7.add(resources.getString(R.string.faq_child_7))
        val child8 = mutableListOf<String>()
        child8.add(resources.getString(R.string.faq_child_8))
        val child9 = mutableListOf<String>()
        child9.add(resources.getString(R.string.faq_child_9))
        val child10 = mutableListOf<String>()
        child10.add(resources.getString(R.string.faq_child_10))

        val header1 = resources.getString(R.string.faq_header_1)
        groupData[header1] = child1
        val header2 = resources.getString(R.string.faq_header_2)
        groupData[header2] = child2
        val header3 = resources.getString(R.string.faq_header_3)
        groupData[header3] = child3
        val header4 = resources.getString(R.string.faq_header_4)
        groupData[header4] = child4
        val header5 = resources.getString(R.string.faq_header_5)
        groupData[header5] = child5
        val header6 = resources.getString(R.string.faq_header_6)
        groupData[header6] = child6
        val header7 = resources.getString(R.string.faq_header_7)
        groupData[header7] = child7
        val header8 = resources.getString(R.string.faq_header_8)
        groupData[header8] = child8
        val header9 = resources.getString(R.string.faq_header_9)
        groupData[header9] = child9
        val header10 = resources.getString(R.string.faq_header_10)
        groupData[header10] = child10

        return groupData
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the inflated layout has no view with this id.
        val elv: ExpandableListView = view.findViewById(R.id.elv_main_faq)!!
        // A null drawable removes the built-in group expand indicator.
        elv.setGroupIndicator(null)
        val groupData = buildGroupData()
        // Copies the keys in map iteration order so each title index lines up with its group.
        // Because it is an ArrayList, the cast in the next call succeeds.
        groupTitles = ArrayList(groupData.keys)
        // requireActivity() throws IllegalStateException when detached. Unlike the About screen,
        // the adapter receives the activity itself rather than the application context.
        adapter = ExpandableListAdapter(
                groupTitles as ArrayList<String>,
                groupData,
                requireActivity()
        )
        elv.setAdapter(adapter)
    }
}
