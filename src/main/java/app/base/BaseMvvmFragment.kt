package app.base

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider
import com.fensaro.hearwho.BR

/**
 * Base mvvm fragment implements the basic functionality of a fragment
 *
 * @param VM the view model type
 */
abstract class BaseMvvmFragment<VM : BaseViewModel<S, N>, S, N> : BaseFragment(),
    ViewModelProvider.Factory,
    ViewBindable<N> {

    /**
     * Filled by inject() in BaseFragment.onCreate; create() reads it, so it must be set before
     * onCreateView asks the provider for a view model.
     */
    @Inject
    lateinit var mProvider: Provider<VM>

    lateinit var viewModel: VM
    private var binding: ViewDataBinding? = null

    private fun hasViewModel() = ::viewModel.isInitialized

    fun getViewModelOrNull() = if (hasViewModel()) viewModel else null

    /**
     * Until the view model exists, the fragment takes Back itself and does nothing.
     */
    open fun onBackPressed() = getViewModelOrNull()?.onBackPressed() ?: true

    private var hostReference: WeakReference<N>? = null


    @CallSuper
    open fun bindViewModel(binding: ViewDataBinding) {
        binding.setVariable(BR.viewModel, viewModel)
    }

    open fun restoreViewModelState(savedInstanceState: Bundle, viewModel: VM) {

    }

    fun notifyHost() {
        getViewModelOrNull()?.let { viewModel ->
            hostReference?.get()?.let(viewModel::setHost)
        }
    }

    private var viewModelCreated = false
    /**
     * The provider calls this only when it holds no stored view model for this fragment, so
     * viewModelCreated marks a fresh instance, not a retained one.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        val vm = mProvider.get() as T
        viewModelCreated = true
        return vm
    }

    /**
     * Held weakly so the view model cannot keep the host alive. If the view model does not exist
     * yet, onCreateView delivers the host later.
     */
    override fun setHost(host: N) {
        hostReference = WeakReference(host)
        notifyHost()
    }

    override fun attach(activity: Any) {
        try {
            @Suppress("UNCHECKED_CAST")
            setHost(activity as N)
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProviders.of(this, this).get(ViewModel::class.java) as VM
        @Suppress("UNCHECKED_CAST")
        viewModel.viewState = (this) as S
        notifyHost()

        bindViewModel(binding!!)

        // Only a freshly created view model gets the saved state; a retained one keeps its own
        // fields. The flag is spent here, so a view recreated later over the same view model does
        // not run this again. The post runs this after the view has been returned.
        if (viewModelCreated) {
            viewModelCreated = false
            Handler().post {
                savedInstanceState?.let {
                    restoreViewModelState(it, viewModel)
                }
                viewModel.onCreated()
                viewModel.onRestored()
            }
        }

        return binding?.root
    }
    
    /**
     * viewState is non-null only between onStart and onStop, so the view model never drives a
     * stopped view.
     */
    override fun onStart() {
        @Suppress("UNCHECKED_CAST")
        viewModel.viewState = (this) as S
        super.onStart()
    }

    override fun onStop() {
        viewModel.viewState = null
        super.onStop()
    }
}
