package app.base

import android.content.Context
import androidx.annotation.CallSuper
import androidx.databinding.Observable
import androidx.lifecycle.ViewModel
import com.fensaro.hearwho.ui.base.mvvm.BaseNotifiableObservable
import com.fensaro.hearwho.ui.base.mvvm.NotifiableObservable
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlin.reflect.KProperty
import prefs.PreferenceDao

/**
 * Base view model implements the basic ViewModel features
 */
abstract class BaseViewModel<S, N> : ViewModel(), ViewBindable<N>, NotifiableObservable {


    /** Handles Back for its screen; true when it did, false lets the activity go back. */
    open fun onBackPressed() = false

    /**
     * Set by the fragment in onStart and cleared in onStop. Callers must expect null.
     */
    var viewState: S? = null

    /**
     * getContext returns null once the context is gone. saveState and loadState then throw a
     * NullPointerException through !!.
     */
    @Inject
    lateinit var contextReference: WeakReference<Context>

    /** The navigator this view model drives; null while no host is attached. */
    @get:JvmName("hostOrNull")
    @set:JvmName("hostAssign")
    protected var host: N? = null
        private set

    /** The application context, or null once it is gone. */
    val context: Context? @JvmName("contextOrNull") get() = contextReference.get()

    private val observable = BaseNotifiableObservable()

    /** Called when the view model is restored */
    open fun onRestored() {}

    /** Called once when the view model has just been built for its screen, before onRestored */
    open fun onCreated() {}

    /** Called when view model is detached from an activity */
    open fun onDetached() {}

    fun <T> bindPropertyWithCallback(
        value: T,
        onChanged: ((T) -> Unit)?,
        vararg propertyId: Int
    ): BindableProperty<T> =
        BindableProperty(value, propertyId, onChanged, this)

    fun <T> bindProperty(value: T, vararg propertyId: Int) =
        BindableProperty(value, propertyId, null, this)

    fun getContext() = contextReference.get()
    fun getHost() = host

    fun saveState(state: String) {
        PreferenceDao(getContext()!!).setConnectionType(state)
    }

    fun loadState() = PreferenceDao(getContext()!!).getConnectionType().toString()


    override fun setHost(host: N) {
        this.host = host
    }

    /**
     * Drops the view and host references so a cleared view model holds neither.
     */
    @CallSuper
    override fun onCleared() {
        viewState = null
        host = null
        super.onCleared()
    }

    /**
     * registerObservable is open and runs from the constructor. An override therefore runs before
     * the subclass's own fields are initialised.
     */
    init {
        registerObservable(this)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        observable.addOnPropertyChangedCallback(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) =
        observable.removeOnPropertyChangedCallback(callback)

    override fun notifyPropertyChanged(vararg propertyId: Int) =
        observable.notifyPropertyChanged(*propertyId)

    open fun registerObservable(notifiableObservable: NotifiableObservable) =
        observable.setDelegator(notifiableObservable)

    fun assignHost(host: N?) {
        this.host = host
    }

    /** Connect binding property to views */
    class BindableProperty<T>(
        private var value: T,
        private val propertyIds: IntArray,
        private var onChanged: ((T) -> Unit)? = null,
        val notifiableObservable: NotifiableObservable,
        private var forceNotify: Boolean = false
    ) {

        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value
        }

        /**
         * Assigning an equal value does nothing unless forceNotify is set. onChanged sees the new
         * value while the getter still returns the old one. Each id in propertyIds is then
         * notified in order.
         */
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
            if (forceNotify || this.value != value) {
                this.onChanged?.let { it(value) }
                this.value = value
                for (id in propertyIds) notifiableObservable.notifyPropertyChanged(id)
            }
        }
    }
}
