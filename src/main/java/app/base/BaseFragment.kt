/*
 * Base for screens that the activity swaps in and out. It injects its dependencies in onCreate,
 * inflates the layout from getLayoutId, and exposes hooks the activity calls during a switch. Its
 * class-name tag identifies the screen, and a flag marks it as queued for removal.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.fensaro.hearwho.dagger.MyApplication

/**
 * Base fragment with core functionality implemented
 */
abstract class BaseFragment : Fragment(), LayoutProvider {

    /**
     * The activity sets this when it queues removal. Nothing here resets it, so a removed instance
     * is never reused by tag.
     */
    private var removing = false

    abstract fun inject(appComponent: AppComponent)

    open fun isShowingDialog() = false

    fun isPendingRemoval() = removing

    fun setPendingRemoval(removing: Boolean) {
        this.removing = removing
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This requires the fragment to be attached and the application to be MyApplication.
        inject((activity?.application as MyApplication).appComponent)
    }

    open fun getTitle(context: Context) = ""

    open fun getSubtitle(context: Context) = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    open fun canPopBack(): Boolean = true

    @CallSuper
    open fun onPrepareToLeave() {

    }

    @CallSuper
    open fun onTransitionEnd() {

    }

    open fun shouldHide() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(view)
    }

    open fun onViewReady(view: View) {}

    /**
     * Every instance of one class shares this tag, so the activity treats them all as the same
     * screen.
     */
    open fun getFragmentTag() = this::class.java.name
}
