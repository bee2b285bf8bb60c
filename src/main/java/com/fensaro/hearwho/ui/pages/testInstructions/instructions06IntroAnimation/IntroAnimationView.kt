package com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation

/**
 * View-side contract of the intro animation page: the fragment draws the hand moves, ripples and
 * text slides; the defaults below turn the view model's steps into those calls.
 */
interface IntroAnimationView {
    /** Whether the page opens on the first instruction text rather than the last. */
    fun shouldStartAtFront(): Boolean

    /** Makes the next text change slide in from the right. */
    fun applyRightSwitchAnimations()

    /** Makes the next text change slide in from the left. */
    fun applyLeftSwitchAnimations()

    /** Puts the hand at the bottom centre at once. */
    fun positionHandAtBottomCenter()

    /** Moves the hand back to the bottom centre. */
    fun animateHandToBottomCenter()

    /** Moves the hand over key 1. */
    fun animateHandToHand1()

    /** Shows the press on key 1. */
    fun playOneClickAnimation()

    /** Moves the hand over key 6. */
    fun animateHandToHand6()

    /** Shows the press on key 6. */
    fun playSixClickAnimation()

    /** Moves the hand over key 7. */
    fun animateHandToHand7()

    /** Shows the press on key 7. */
    fun playSevenClickAnimation()

    /** Moves the hand over the OK key. */
    fun animateHandToHandOk()

    /** Shows the press on the OK key. */
    fun playOkayClickAnimation()

    /** True when the page starts on the first text, so the view model begins there. */
    val isAnimationFinished: Boolean
        get() = shouldStartAtFront()

    /** Brings the hand back to its resting place when the page (re)opens. */
    fun restoreAnimation() = positionHandAtBottomCenter()

    /** Previous text: slide from the left. */
    fun onPreviousStarted() = applyLeftSwitchAnimations()

    /** Next text: slide from the right. */
    fun onNextStarted() = applyRightSwitchAnimations()

    /** Step 1 types digit 6: hand to key 6. */
    fun prepareStep1() = animateHandToHand6()

    /** Step 1 types digit 6: press key 6. */
    fun showStep1() = playSixClickAnimation()

    /** Step 2 types digit 1: hand to key 1. */
    fun prepareStep2() = animateHandToHand1()

    /** Step 2 types digit 1: press key 1. */
    fun showStep2() = playOneClickAnimation()

    /** Step 3 types digit 7: hand to key 7. */
    fun prepareStep3() = animateHandToHand7()

    /** Step 3 types digit 7: press key 7. */
    fun showStep3() = playSevenClickAnimation()

    /** Step 4 confirms: hand to OK. */
    fun prepareStep4() = animateHandToHandOk()

    /** Step 4 confirms: press OK. */
    fun showStep4() = playOkayClickAnimation()

    /** Starts the sequence over: hand back to the bottom centre. */
    fun resetAnimation() = animateHandToBottomCenter()
}
