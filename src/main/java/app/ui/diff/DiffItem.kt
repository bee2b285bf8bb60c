/*
 * Observable base for list items that can judge both identity and content equality.
 */
package app.ui.diff

import androidx.databinding.BaseObservable

abstract class DiffItem<T>: BaseObservable(){

    abstract fun isSameItem(newItem: T): Boolean
    abstract fun isSameContent(newItem: T): Boolean

}
