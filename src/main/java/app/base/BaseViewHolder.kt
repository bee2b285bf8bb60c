package app.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Base view holder */
abstract class BaseViewHolder<DATA, VIEW_MODEL>(
    private val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    open fun bindItem(item: DATA) {
        // 6 is the data binding id of the item variable
        binding.setVariable(6, item)
    }

    open fun bindViewModel(viewModel: VIEW_MODEL) {
        // 59 is the data binding id of the view model variable
        binding.setVariable(59, viewModel)
    }

    /**
     * Removes this binding's listeners, so a detached row stops reacting to changes in its item or
     * view model.
     */
    fun unbind() {
        binding.unbind()
    }
}
