/*
 * Hosts the share screen, whose only argument, a boolean stored under SHARE_SCORE, chooses between
 * sharing the test score and sharing the app. Build it through create so the argument bundle
 * exists: both bindViewModel and isShareScore call requireArguments, which throws when there are
 * no arguments.
 */
package app.di.dao

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.fensaro.hearwho.R
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import app.di.AppComponent
import result.PostTestResultView

class ShareFragment : BaseMvvmFragment<ShareViewModel, ShareScoreSource, PostTestResultView>(),
    ShareScoreSource {

    companion object Factory {
        private const val SHARE_SCORE_KEY = "SHARE_SCORE"

        fun getShareScoreKey(): String {
            return SHARE_SCORE_KEY
        }

        fun create(value: Boolean): BaseFragment {
            val bundle = Bundle()
            val fragment = ShareFragment()
            bundle.putBoolean(getShareScoreKey(), value)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_test_share
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.injectShare(this)
    }

    override fun bindViewModel(binding: ViewDataBinding) {
        // getBoolean returns false when the key is absent, so a bundle without it means app
        // sharing.
        viewModel.shareScore = requireArguments().getBoolean(SHARE_SCORE_KEY)
        super.bindViewModel(binding)
    }

    override fun isShareScore(): Boolean {
        return requireArguments().getBoolean(SHARE_SCORE_KEY)
    }
}
