/*
 * DiffUtil callback that compares two list snapshots, handing identity checks to isSameItem and
 * content checks to isSameContent. DiffUtil only calls areContentsTheSame for pairs it has already
 * matched as the same item.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

class DiffCallback<T : DiffItem<T>>(
    oldList: List<T>,
    newList: List<T>
) : DiffUtil.Callback() {

    private val oldList: List<T> = oldList
    private val newList: List<T> = newList

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].isSameItem(newList[newItemPosition])
    }

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int
    ): Boolean {
        return oldList[oldItemPosition].isSameContent(newList[newItemPosition])
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
