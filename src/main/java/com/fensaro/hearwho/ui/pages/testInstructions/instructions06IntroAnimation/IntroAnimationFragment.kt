/*
 * Plays a scripted demo of a dial pad: a floating hand glides to marker views, and each "tap"
 * shows a pad image and a ripple, then hides them when the ripple ends. The overrides from
 * IntroAnimationView are called from outside, and the fragment only performs each step it is asked
 * for. onViewReady must run first, because it looks up every view and loads the slide animations
 * that the other methods read through nullable fields. A text switcher shows the description and
 * slides it in the direction chosen by the last apply call, and onPause stops the ripples and the
 * current hand move.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import animation.HandMoveAnimation
import app.base.BaseFragment
import app.base.BaseMvvmFragment
import com.airbnb.lottie.LottieAnimationView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.extentions.runSafely
import com.fensaro.hearwho.ui.views.FloatingHand
import app.di.AppComponent
import app.progress.InstructionsNavigator

class IntroAnimationFragment() :
    BaseMvvmFragment<IntroAnimationViewModel, IntroAnimationView, InstructionsNavigator>(),
    IntroAnimationView {

    /**
     * Every view field stays null until onViewReady fills it, so calls made before then do nothing
     * through the safe calls.
     */
    private var descriptionSwitcher: TextSwitcher? = null
    private var dialPad1: AppCompatImageView? = null
    private var lottie1: LottieAnimationView? = null
    private var dialPad7: AppCompatImageView? = null
    private var lottie7: LottieAnimationView? = null
    private var dialPad6: AppCompatImageView? = null
    private var lottie6: LottieAnimationView? = null
    private var okButton: AppCompatTextView? = null
    private var lottieOk: LottieAnimationView? = null

    private var floatingHand: FloatingHand? = null
    /**
     * Holds only the latest move, because each animateHandTo call replaces it, so an earlier move
     * that is still running is no longer referenced here.
     */
    private var handAnimation: HandMoveAnimation? = null
    /**
     * Marker views whose x and y give the destination of the hand in each animateHandTo method.
     */
    private var hand1: View? = null
    private var hand6: View? = null
    private var hand7: View? = null
    private var handOk: View? = null

    /**
     * Loaded once in onViewReady and reused on every text switch.
     */
    private var slideInRightAnimation: Animation? = null
    private var slideOutLeftAnimation: Animation? = null
    private var slideInLeftAnimation: Animation? = null
    private var slideOutRightAnimation: Animation? = null

    companion object Factory {
        /**
         * Length in milliseconds of every hand move.
         */
        private const val HAND_ANIMATION_DURATION = 1500L

        /**
         * Argument key written by createWithStartAtFront and read back by shouldStartAtFront.
         */
        val startAtFrontKey = "START_AT_FRONT"

        /**
         * Stores the flag in the arguments Bundle, so it is restored with the fragment's arguments
         * when the fragment is recreated.
         */
        fun createWithStartAtFront(startAtFront: Boolean): BaseFragment =
            IntroAnimationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(startAtFrontKey, startAtFront)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_test_instructions_6_intro_animation

    /**
     * These getters return null until onViewReady has looked the views up.
     */
    fun getOkButton(): AppCompatTextView? = okButton

    fun getDialPad1(): AppCompatImageView? = dialPad1

    fun getDialPad6(): AppCompatImageView? = dialPad6

    fun getDialPad7(): AppCompatImageView? = dialPad7

    fun getLottie1(): LottieAnimationView? = lottie1

    fun getLottie6(): LottieAnimationView? = lottie6

    fun getLottie7(): LottieAnimationView? = lottie7

    fun getLottieOk(): LottieAnimationView? = lottieOk

    override fun inject(appComponent: AppComponent) {
        appComponent.injectIntroAnimation(this)
    }

    override fun onViewReady(view: View) {
        super.onViewReady(view)
        descriptionSwitcher = view.findViewById(R.id.tv_description_switcher)
        dialPad1 = view.findViewById(R.id.iv_dial_pad_1)
        dialPad6 = view.findViewById(R.id.iv_dial_pad_6)
        dialPad7 = view.findViewById(R.id.iv_dial_pad_7)
        lottie1 = view.findViewById(R.id.lottie_1)
        lottie6 = view.findViewById(R.id.lottie_6)
        lottie7 = view.findViewById(R.id.lottie_7)
        lottieOk = view.findViewById(R.id.lottie_ok)
        okButton = view.findViewById(R.id.btn_ok)
        floatingHand = view.findViewById(R.id.floatingHand)
        hand1 = view.findViewById(R.id.hand_1)
        hand6 = view.findViewById(R.id.hand_6)
        hand7 = view.findViewById(R.id.hand_7)
        handOk = view.findViewById(R.id.hand_ok)

        // The factory has to be set before the switcher shows any text, because it builds each
        // child through createDescriptionView.
        descriptionSwitcher?.setFactory { createDescriptionView() }

        // The resource durations are replaced below with 400 ms, so all four slides take the same
        // time. The !! calls rely on loadAnimation returning an instance or throwing.
        slideInRightAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_right)
        slideOutLeftAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_out_left)
        slideInLeftAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left)
        slideOutRightAnimation = AnimationUtils.loadAnimation(activity, android.R.anim.slide_out_right)
        slideInRightAnimation!!.duration = 400L
        slideOutLeftAnimation!!.duration = 400L
        slideInLeftAnimation!!.duration = 400L
        slideOutRightAnimation!!.duration = 400L
    }

    override fun shouldStartAtFront(): Boolean =
        arguments?.getBoolean(startAtFrontKey) ?: true

    /**
     * Takes effect only on the switcher's next animated text change, and pairs the right slide-in
     * with the left slide-out.
     */
    override fun applyRightSwitchAnimations() {
        descriptionSwitcher?.inAnimation = slideInRightAnimation
        descriptionSwitcher?.outAnimation = slideOutLeftAnimation
    }

    override fun applyLeftSwitchAnimations() {
        descriptionSwitcher?.inAnimation = slideInLeftAnimation
        descriptionSwitcher?.outAnimation = slideOutRightAnimation
    }

    override fun positionHandAtBottomCenter() {
        // Before layout the view's size is 0, so the hand goes to (0, 0). For a 1080 by 1920 view
        // it moves to (540, 1920), the centre of the bottom edge.
        val parentHeight = view?.height?.toFloat() ?: 0f
        val parentWidth = view?.width?.toFloat() ?: 0f
        floatingHand?.moveHand(parentWidth / 2, parentHeight)
    }

    override fun animateHandToBottomCenter() {
        val parentHeight = view?.height?.toFloat() ?: 0f
        val parentWidth = view?.width?.toFloat() ?: 0f
        // The conversion to Int truncates, so a width of 1081 gives 540.5, which becomes an x of
        // 540.
        handAnimation = HandMoveAnimation(floatingHand, (parentWidth / 2).toInt(), parentHeight.toInt())
        handAnimation?.duration = HAND_ANIMATION_DURATION
        floatingHand?.startAnimation(handAnimation)
    }

    override fun animateHandToHand1() {
        // The method returns without moving the hand if the marker was not found. View.x and
        // View.y give the marker's position inside its parent, translation included.
        val targetX = hand1?.x?.toInt() ?: return
        val targetY = hand1?.y?.toInt() ?: return
        handAnimation = HandMoveAnimation(floatingHand, targetX, targetY)
        handAnimation?.duration = HAND_ANIMATION_DURATION
        floatingHand?.startAnimation(handAnimation)
    }

    /**
     * Shows the pad image and ripple for key 1. The listener removes itself at the end of the
     * ripple, so repeated calls do not pile up listeners, and the ripple then hides both views
     * again.
     */
    override fun playOneClickAnimation() {
        dialPad1?.visibility = View.VISIBLE
        lottie1?.visibility = View.VISIBLE
        lottie1?.setAnimation("click_ripple.json")
        lottie1?.playAnimation()
        lottie1?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottie1?.removeAnimatorListener(this)
                runSafely { hideOneClickViews() }
            }
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    /**
     * INVISIBLE rather than GONE keeps the views' space in the layout, so the positions of the
     * marker views stay the same.
     */
    private fun hideOneClickViews() {
        lottie1?.visibility = View.INVISIBLE
        dialPad1?.visibility = View.INVISIBLE
    }

    /**
     * Works like animateHandToHand1, with the key 6 marker as the target.
     */
    override fun animateHandToHand6() {
        val targetX = hand6?.x?.toInt() ?: return
        val targetY = hand6?.y?.toInt() ?: return
        handAnimation = HandMoveAnimation(floatingHand, targetX, targetY)
        handAnimation?.duration = HAND_ANIMATION_DURATION
        floatingHand?.startAnimation(handAnimation)
    }

    /**
     * Works like playOneClickAnimation, for key 6.
     */
    override fun playSixClickAnimation() {
        dialPad6?.visibility = View.VISIBLE
        lottie6?.visibility = View.VISIBLE
        lottie6?.setAnimation("click_ripple.json")
        lottie6?.playAnimation()
        lottie6?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottie6?.removeAnimatorListener(this)
                runSafely { hideSixClickViews() }
            }
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    private fun hideSixClickViews() {
        lottie6?.visibility = View.INVISIBLE
        dialPad6?.visibility = View.INVISIBLE
    }

    /**
     * Works like animateHandToHand1, with the key 7 marker as the target.
     */
    override fun animateHandToHand7() {
        val targetX = hand7?.x?.toInt() ?: return
        val targetY = hand7?.y?.toInt() ?: return
        handAnimation = HandMoveAnimation(floatingHand, targetX, targetY)
        handAnimation?.duration = HAND_ANIMATION_DURATION
        floatingHand?.startAnimation(handAnimation)
    }

    /**
     * Works like playOneClickAnimation, for key 7.
     */
    override fun playSevenClickAnimation() {
        dialPad7?.visibility = View.VISIBLE
        lottie7?.visibility = View.VISIBLE
        lottie7?.setAnimation("click_ripple.json")
        lottie7?.playAnimation()
        lottie7?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottie7?.removeAnimatorListener(this)
                runSafely { hideSevenClickViews() }
            }
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    private fun hideSevenClickViews() {
        lottie7?.visibility = View.INVISIBLE
        dialPad7?.visibility = View.INVISIBLE
    }

    /**
     * Moves the hand onto the OK marker, and returns without moving it if that marker is missing.
     */
    override fun animateHandToHandOk() {
        val targetX = handOk?.x?.toInt() ?: return
        val targetY = handOk?.y?.toInt() ?: return
        handAnimation = HandMoveAnimation(floatingHand, targetX, targetY)
        handAnimation?.duration = HAND_ANIMATION_DURATION
        floatingHand?.startAnimation(handAnimation)
    }

    override fun playOkayClickAnimation() {
        // The button text turns white while its ripple plays and goes back to colorPrimary in
        // onAnimationEnd. If the ripple never ends, the text stays white.
        okButton?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
        lottieOk?.visibility = View.VISIBLE
        lottieOk?.setAnimation("click_ripple.json")
        lottieOk?.playAnimation()
        lottieOk?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                lottieOk?.removeAnimatorListener(this)
                runSafely {
                    lottieOk?.visibility = View.INVISIBLE
                    okButton?.setTextColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
        })
    }

    /**
     * A TextSwitcher holds two children and calls the factory for each one. Both TextViews take
     * the TextSwitcher style through the theme wrapper.
     */
    private fun createDescriptionView(): View =
        TextView(ContextThemeWrapper(activity, R.style.TextSwitcher), null, 0)

    /**
     * Stops the ripple animations and cancels the current hand move before the base pause logic
     * runs.
     * Only the last HandMoveAnimation is held, so only that one is cancelled.
     */
    override fun onPause() {
        lottie1?.cancelAnimation()
        lottie6?.cancelAnimation()
        lottie7?.cancelAnimation()
        lottieOk?.cancelAnimation()
        handAnimation?.cancel()
        super.onPause()
    }
}
