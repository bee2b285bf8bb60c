/*
 * Keeps data-binding property-change callbacks and fires them with the delegator as sender, so
 * listeners see the object it serves. The registry is built lazily on the first add or remove.
 * After that, setDelegator must have been called before any notifyPropertyChanged, or reading the
 * lateinit delegator throws.
 */
package com.fensaro.hearwho.ui.base.mvvm

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

internal class BaseNotifiableObservable : NotifiableObservable {

    private lateinit var delegator: NotifiableObservable
    private val changeRegistryLazy: Lazy<PropertyChangeRegistry> = lazy { PropertyChangeRegistry() }
    /**
     * Holding the Lazy itself lets notifyPropertyChanged test isInitialized without creating the
     * registry.
     */
    private val changeRegistryHolder = changeRegistryLazy
    private val changeRegistry: PropertyChangeRegistry get() = changeRegistryHolder.value

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.add(callback)
    }

    fun setDelegator(notifiableObservable: NotifiableObservable) {
        this.delegator = notifiableObservable
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        changeRegistry.remove(callback)
    }

    override fun notifyPropertyChanged(vararg propertyId: Int) {
        // Nobody can be listening before the registry has been created
        if (!changeRegistryHolder.isInitialized()) {
            return
        }
        // Each id is sent as its own notification, in the order given; passing no ids sends
        // nothing.
        for (fieldId in propertyId) {
            changeRegistry.notifyCallbacks(delegator, fieldId, null)
        }
    }

    companion object

}
