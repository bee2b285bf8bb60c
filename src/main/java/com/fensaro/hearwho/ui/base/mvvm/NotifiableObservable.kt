/*
 * Adds to the data-binding Observable a call that reports changes for several property ids.
 */
package com.fensaro.hearwho.ui.base.mvvm

import androidx.databinding.Observable

interface NotifiableObservable : Observable {
    fun notifyPropertyChanged(vararg fieldId: Int)
}
