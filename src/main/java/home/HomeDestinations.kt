/*
 * A fragment whose only work of its own is naming its layout and its injection call; its type
 * arguments bind it to PostTestViewModel and to a PostTestResultView host.
 */
package home

import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import app.posttest.PostTestViewModel
import com.fensaro.hearwho.R
import result.PostTestResultView

/**
 * The post-test options page: set a reminder, share the app or share the score.
 */
class HomeDestinations : BaseMvvmFragment<PostTestViewModel, Any, PostTestResultView>() {

    companion object {
        /** A new options page. */
        fun create(): BaseFragment = HomeDestinations()
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_test_options

    override fun inject(appComponent: AppComponent) {
        appComponent.injectPostTestOptions(this)
    }
}
