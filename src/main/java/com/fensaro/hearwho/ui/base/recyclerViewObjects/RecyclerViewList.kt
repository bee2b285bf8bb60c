package com.fensaro.hearwho.ui.base.recyclerViewObjects

import java.lang.ref.WeakReference

/**
 * A list of row models that a list adapter can watch: setting models replaces the contents, and
 * notifyCallBack tells the one registered listener that they changed.
 */
class RecyclerViewList<T> : ArrayList<T>() {

    /**
     * Held weakly so the list does not keep its adapter alive.
     */
    private var callBack: WeakReference<Listener>? = null

    /**
     * The current contents; assigning replaces them all without notifying the listener.
     */
    var models: List<T>
        get() = this
        set(value) {
            val copy = ArrayList(value)
            clear()
            addAll(copy)
        }

    /**
     * Registers the listener told by notifyCallBack, in place of any earlier one.
     */
    fun setCallBack(callBack: WeakReference<Listener>) {
        this.callBack = callBack
    }

    /**
     * Tells the registered listener, if it is still alive, that the contents changed.
     */
    fun notifyCallBack() {
        callBack?.get()?.onChanged()
    }

    /**
     * Told when the contents of a RecyclerViewList have changed.
     */
    interface Listener {
        /**
         * Called by notifyCallBack after the contents changed.
         */
        fun onChanged()
    }
}
