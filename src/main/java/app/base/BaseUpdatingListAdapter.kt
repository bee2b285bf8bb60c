/*
 * Keeps a RecyclerView adapter in step with an observable RecyclerViewList. The list calls
 * onChanged through a weak reference to this adapter. The adapter then diffs a private snapshot
 * against the live items with DiffUtil, dispatches the updates, and refills the snapshot.
 */
package app.base

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import app.ui.diff.DiffCallback
import app.ui.diff.DiffItem
import com.fensaro.hearwho.ui.base.recyclerViewObjects.RecyclerViewList
import java.lang.ref.WeakReference

/**
 * Base list adapter for updating items
 *
 */
abstract class BaseUpdatingListAdapter<DATA : DiffItem<DATA>, VIEW_MODEL, VIEW_HOLDER : BaseViewHolder<DATA, VIEW_MODEL>>(
    context: Context,
    viewModel: VIEW_MODEL,
    list: RecyclerViewList<DATA>? = null
) : BaseListAdapter<DATA, VIEW_MODEL, VIEW_HOLDER>(context, viewModel, list), RecyclerViewList.Listener {

    /**
     * The snapshot is the old side of each diff.
     */
    private var listData = RecyclerViewList<DATA>()


    init {
        // The base constructor has already stored list as items, so observeList can cast them. A
        // null list skips both the copy and the observation.
        replaceItems(list)
    }

    private fun replaceItems(list: RecyclerViewList<DATA>?) {
        if (list == null) return
        listData.clear()
        listData.addAll(list)
        observeList()
    }

    @Suppress("UNCHECKED_CAST")
    private fun observeList() {
        (items as RecyclerViewList<DATA>).setCallBack(WeakReference(this))
    }

    /**
     * Diffing before the snapshot is refreshed compares the previous contents with the new ones.
     */
    override fun onChanged() {
        items?.let { items ->
            DiffUtil.calculateDiff(DiffCallback(listData, items)).dispatchUpdatesTo(this)
            // This is needed to clone the list.
            // Or else I will be comparing the list to itself
            @Suppress("UNCHECKED_CAST")
            replaceItems(items as RecyclerViewList<DATA>)
        }
    }

    override fun setItems(list: Any) {
        // The base class first stores the list and refreshes every row. The list must be a
        // RecyclerViewList for the snapshot and observation to follow.
        super.setItems(list)
        @Suppress("UNCHECKED_CAST")
        replaceItems(items as RecyclerViewList<DATA>?)
    }
}
