/*
 * Shows the post-test result screen and animates a score gauge up to the view model's score. The
 * view model calls animateScore once its data is loaded. That method waits 500 ms on an Rx timer,
 * then plays a ScoreAnimation on the main thread. onPause cancels both the timer and the animation
 * and sets the gauge straight to its final value.
 */
package com.fensaro.hearwho.ui.pages.postTest.result

import android.view.View
import com.fensaro.hearwho.R
import app.base.BaseMvvmFragment
import app.di.AppComponent
import com.fensaro.hearwho.ui.animation.ScoreAnimation
import com.fensaro.hearwho.ui.views.DinResultScoreGauge
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ResultFragment : BaseMvvmFragment<ResultViewModel, ResultView, ResultNavigator>(), ResultView {

    private var scoreAnimation: ScoreAnimation? = null
    private var scoreGauge: DinResultScoreGauge? = null
    private var disposable: Disposable? = null
    /**
     * animateScore skips its timer once this is true, but it is set only when the animation
     * actually runs, not when the timer is scheduled.
     */
    private var animationStarted = false


    override fun onViewReady(view: View) {
        super.onViewReady(view)
        scoreGauge = view.findViewById(R.id.score_gauge)
    }

    override fun animateScore() {
        if (animationStarted) return
        // Start the gauge animation after a short delay, on the main thread
        disposable = io.reactivex.Completable
            .timer(500, TimeUnit.MILLISECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { playScoreAnimation() }
    }

    private fun playScoreAnimation() {

        scoreAnimation = ScoreAnimation(scoreGauge, viewModel.score ?: 0)
        // Duration grows with the score: a score of 40 gives 500 + 10 × 40 = 900 ms, and a missing
        // score counts as 0.
        scoreAnimation?.duration = 500 + 10L * (viewModel.score ?: 0)
        scoreGauge?.startAnimation(scoreAnimation)
        animationStarted = true
    }

    override fun onPause() {
        super.onPause()
        scoreGauge?.clearAnimation()
        disposable?.dispose()
        // The score is treated as a percentage here, so 75 becomes 0.75 and the gauge shows its
        // end state even if the animation was cut short.
        scoreGauge?.setTurnPercentValue((viewModel.score ?: 0).toFloat() / 100)
    }


    override fun inject(component: AppComponent) {
        component.injectResult(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_post_test_result
    override fun shouldHide(): Boolean {
        return true
    }

    companion object ResultFragmentFactory {
        fun create(): ResultFragment = ResultFragment()
    }
}
