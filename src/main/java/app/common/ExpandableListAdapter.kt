/*
 * Feeds an ExpandableListView from a list of titles and a title-to-children map. Counts and items
 * are looked up by position through the titles list, and both row kinds are built by one helper
 * that reuses recycled rows.
 */
package app.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView

/**
 * Expandable list over the given group titles, in their order; each title's children come from the
 * map under that title. Groups and children are shown as plain one-line text rows.
 */
class ExpandableListAdapter(
    private val titles: List<String>,
    private val children: HashMap<String, List<String>>,
    private val context: Context
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = titles.size

    /**
     * A title with no entry in the map reports 0 children instead of failing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = children[titles[groupPosition]]?.size ?: 0

    override fun getGroup(groupPosition: Int): Any = titles[groupPosition]

    /**
     * getValue throws for a missing title, but the list asks for children only when the count
     * above is greater than 0.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        children.getValue(titles[groupPosition])[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Ids repeat across groups (each group's first child has id 0); hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View =
        textRow(convertView, parent, android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition) as String)

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View =
        textRow(convertView, parent, android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition) as String)

    /**
     * Reuses the recycled row when there is one, else inflates the given framework row (a single
     * TextView), and shows the text in it.
     */
    private fun textRow(convertView: View?, parent: ViewGroup?, layout: Int, text: String): View {
        // The cast holds because both framework rows used are a bare TextView, and a recycled row
        // comes from the same kind of row.
        val row = convertView ?: LayoutInflater.from(context).inflate(layout, parent, false)
        (row as TextView).text = text
        return row
    }
}
