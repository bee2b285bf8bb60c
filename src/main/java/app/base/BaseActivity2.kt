/*
 * Hosts one screen at a time as a BaseFragment in the container view and swaps screens through
 * setFragment. A switch reuses a fragment the manager already holds under the same tag, then hides
 * or removes the outgoing one. The switch ends in a posted step that calls onTransitionEnd. The
 * current tag is saved with the instance state and used on recreation to find the current fragment
 * again. Back is routed through the current fragment's canPopBack. Each resume hands this activity
 * to an MVVM fragment as its host.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.di.AppComponent
import com.fensaro.hearwho.R
import com.fensaro.hearwho.dagger.MyApplication
import com.fensaro.hearwho.ui.extentions.prepareActivity
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * Core Activity, implementation base features
 */
abstract class BaseActivity2 : AppCompatActivity(), LayoutProvider {
    val fragmentTagKey: String = "FRAGMENT_TAG"
    var currentTag: String? = null

    var currentFragment: BaseFragment? = null
    private var isTransitioning = false
    private var isPaused = false
    
    private val handler = Handler()
    open fun setFragment(
        fragment: BaseFragment,
        animateRight: Boolean? = null
    ) {
        // A call made while the previous switch's posted step is still pending, or while the
        // activity is paused, is dropped, not queued.
        if (isTransitioning || isPaused) return
        isTransitioning = true
        prepareActivity(this)

        var newFrag: BaseFragment = fragment
        var exists = false
        // The commit is asynchronous, so a fragment removed by an earlier switch can still be
        // found by tag. Its pending-removal flag makes this add a fresh instance instead.
        val existing =
            supportFragmentManager.findFragmentByTag(fragment.getFragmentTag()) as? BaseFragment
        // Reuse the fragment already held by the manager unless it is being removed
        if (existing != null && !existing.isPendingRemoval()) {
            newFrag = existing
            exists = true
        }
        // Fragment is bindable to activity no matter if it exists or not.
        if (newFrag is ViewBindable<*>) {
            newFrag.attach(this)
        }

        val transaction = supportFragmentManager.beginTransaction()

        animateRight?.let {
            if (it) transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
            else transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
        }

        // When the target has the current fragment's tag, nothing is hidden or removed; the
        // existing fragment is only shown again.
        currentFragment?.let { current ->
            if (current.getFragmentTag() != newFrag.getFragmentTag()) {
                current.onPrepareToLeave()

                // A hidden fragment stays in the manager and is reused by tag later. A removed one
                // is flagged so that the lookup above skips it.
                if (current.shouldHide()) {
                    transaction.hide(current)
                } else {
                    current.setPendingRemoval(true)
                    transaction.remove(current)
                }
            }
        }

        if (!exists) transaction.add(
            R.id.container,
            newFrag,
            newFrag.getFragmentTag()
        ) else transaction.show(newFrag)
        transaction.commit()
        // onSaveInstanceState writes this tag, and onCreate uses it to find the fragment again.
        currentTag = newFrag.getFragmentTag()

        currentFragment = newFrag

        // Until this post runs after the commit, isTransitioning keeps blocking further switches.
        Handler().post {
            currentFragment?.onTransitionEnd()
            isTransitioning = false
        }
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase!!))
    }

    override fun onBackPressed() {
        // A null current fragment counts as allowed, so only an explicit false from canPopBack
        // stops Back.
        if (currentFragment?.canPopBack() != false)
            super.onBackPressed()
    }

    abstract fun injectComponent(appComponent: AppComponent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the layout is set, so subclasses have their dependencies by the
        // time onContentReady is called.
        injectComponent((application as MyApplication).appComponent)
        setContentView(getLayoutId())

        savedInstanceState?.let {
            // The manager restores the fragments itself; only the reference is recovered here, and
            // it stays null if no fragment carries the saved tag.
            currentTag = it.getString(fragmentTagKey)
            currentFragment =
                supportFragmentManager.findFragmentByTag(currentTag)
                        as? BaseFragment
        }
        onContentReady()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // The MVVM fragment gets this activity as its host again, since its view model can outlive
        // the previous activity.
        isPaused = false

        (currentFragment as? BaseMvvmFragment<*, *, *>)?.attach(this)
    }

    open fun onContentReady() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(fragmentTagKey, currentTag)
        super.onSaveInstanceState(outState)
    }
}
