/*
 * Row holder that pushes its item and the view model into its data binding, and releases the
 * binding when the adapter recycles the row.
 */
package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fensaro.hearwho.BR

/** Base view holder */
abstract class BaseViewHolder<DATA, VIEW_MODEL>(
    private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    open fun bindItem(item: DATA) {
        binding.setVariable(BR.data, item)
    }

    open fun bindViewModel(viewModel: VIEW_MODEL) {
        binding.setVariable(BR.viewModel, viewModel)
    }

    fun unbind() {
        binding.unbind()
    }
}
