/*
 * Supplies HistoryViewModel's TestHistoryItem rows to a RecyclerView, creating a data-bound view
 * holder per row; binding rows to items and updating the list are left to the base adapter and
 * view holder.
 */
package history

import android.content.Context
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.base.BaseUpdatingListAdapter
import app.base.BaseViewHolder

import com.fensaro.hearwho.R

class HistoryAdapter(context: Context, viewModel : HistoryViewModel)
    : BaseUpdatingListAdapter<TestHistoryItem,
        HistoryViewModel,
        HistoryAdapter.ViewHolder>(context, viewModel) {


    /**
     * Every row inflates the same item layout; the view type is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_main_history_list_item, parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(binding: ViewDataBinding) : BaseViewHolder<TestHistoryItem, HistoryViewModel>(binding)
}
