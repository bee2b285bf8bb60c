package history

import host.FragmentConfig

import android.content.Context

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent

import com.fensaro.hearwho.R
import com.fensaro.hearwho.BR

class HistoryFragment : BaseMvvmFragment<HistoryViewModel, Any, FragmentConfig>() {


    /**
     * the layoutId of your fragment - Your custom layout you need to implement
     * for your fragment
     */
    override fun getLayoutId(): Int = R.layout.fragment_main_history

    override fun getTitle(context: Context) : String {
        return context.getString(R.string.test_history_subtitle)
    }

    override fun getSubtitle(context: Context) : String {
        return context.getString(R.string.test_history_title)
    }

    lateinit var layoutManager : RecyclerView.LayoutManager

    override fun isShowingDialog(): Boolean {
        return true
    }

    override fun shouldHide(): Boolean = true

    /**
     * History is loaded only once the transition has finished, before the base handling runs.
     */
    override fun onTransitionEnd() {
        viewModel.loadHistory()
        super.onTransitionEnd()
    }

    lateinit var adapter : HistoryAdapter;

    /**
     * Defines the binding of the viewModel to your layout and initializes Adapter and Layout
     */
    override fun bindViewModel(binding: ViewDataBinding) {
        // The fragment must be attached to an activity here, or this throws.
        adapter = HistoryAdapter(activity!!, viewModel)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The adapter and layoutManager are set first, so both exist when this fragment is handed
        // to the layout.
        binding.setVariable(BR.fragment, this)
        super.bindViewModel(binding)
    }

    /**
     * Injects the dependencies from the App component
     */
    override fun inject(appComponent : AppComponent) {
        appComponent.injectHistory(this);
    }

    companion object {

        fun newInstance() : BaseFragment {
            return HistoryFragment()
        }
    }

}
