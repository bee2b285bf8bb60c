/*
 * Drives a three-page instruction screen and a looping digit animation. textPos picks one of three
 * strings, 0..2, returned by getInstructionText. The previous and next clicks move it within that
 * range, and at either end they pass control to host instead. onCreated waits 200 ms, then runs an
 * interval that calls nextStep on the main thread. nextStep fills the three digit properties one
 * at a time, then clears them. timerDisposable holds the interval so that onCreated can replace it
 * and onCleared can stop it.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation

import androidx.databinding.Bindable
import app.base.BaseViewModel
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.runDelayed
import io.reactivex.Observable
import app.scheduler.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.progress.InstructionsNavigator
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.fensaro.hearwho.BR

class IntroAnimationViewModel @Inject constructor() : BaseViewModel<IntroAnimationView, InstructionsNavigator>() {

    // the second argument is the data-binding field id of the property
    @get:Bindable
    var firstDigit: String by bindProperty("", BR.firstDigit)

    @get:Bindable
    var secondDigit: String by bindProperty("", BR.secondDigit)

    @get:Bindable
    var thirdDigit: String by bindProperty("", BR.thirdDigit)

    var textPos: Int by bindProperty(0, BR.text)

    /**
     * Index of the next animation step. It starts at 0, so the first nextStep call lands in the
     * reset branch and leaves step at 1.
     */
    private var step: Int = 0
    var timerDisposable: Disposable? = null

    fun onPreviousClick() {
        viewState?.onPreviousStarted()
        // On the first page a further back click leaves through host rather than taking textPos
        // below 0.
        if (textPos <= 0) {
            host?.backFromIntroAnimation(false)
        } else {
            textPos--
        }
    }

    fun onNextClick() {
        viewState?.onNextStarted()
        // On the last page (2) the next click leaves forward through host, which keeps textPos
        // within 0..2.
        if (textPos >= 2) {
            host?.nextFromIntroAnimation(true)
        } else {
            textPos++
        }
    }

    override fun onCreated() {
        super.onCreated()
        textPos = if (viewState?.isAnimationFinished == true) {
            0
        } else {
            2
        }

        viewState?.restoreAnimation()
        // The first call resets; then the interval shows a step every 1.5 s, cycling 1..4.
        runDelayed({
            nextStep()
            // Disposing any earlier subscription first keeps a single interval driving nextStep.
            timerDisposable?.dispose()
            timerDisposable = Observable.interval(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    nextStep()
                }
        }, 200)
    }

    override fun onBackPressed(): Boolean {
        host?.backFromIntroAnimation(false)
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer from calling nextStep after the view model is cleared.
        timerDisposable?.dispose()
    }

    fun nextStep() {
        when (step) {
            1 -> {
                viewState?.prepareStep1()
                firstDigit = "6"
                viewState?.showStep1()
            }
            2 -> {
                viewState?.prepareStep2()
                secondDigit = "1"
                viewState?.showStep2()
            }
            3 -> {
                viewState?.prepareStep3()
                thirdDigit = "7"
                viewState?.showStep3()
            }
            4 -> {
                viewState?.prepareStep4()
                firstDigit = ""
                secondDigit = ""
                thirdDigit = ""
                viewState?.showStep4()
            }
            else -> {
                // Reached at step 0 and again after step 4. Step is set to 0 here and becomes 1
                // after the increment, so one tick after showStep4 resets, and the tick after that
                // shows step 1 again.
                viewState?.resetAnimation()
                step = 0
            }
        }

        step++
    }

    @Bindable
    fun getInstructionText(): String {
        // Returns an empty string while there is no context, and for any textPos outside 0..2.
        val ctx = context ?: return ""

        return when (textPos) {
            0 -> ctx.getString(R.string.din_test_intro_animation_page_1)
            1 -> ctx.getString(R.string.din_test_intro_animation_page_2)
            2 -> ctx.getString(R.string.din_test_intro_animation_page_3)
            else -> ""
        }
    }
}
