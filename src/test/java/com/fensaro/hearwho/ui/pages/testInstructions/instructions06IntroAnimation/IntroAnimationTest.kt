/*
 * Checks the animated answering step: it opens as though it came from the explanation step, waits
 * for the hand to type three digits, pages the texts forward and back with the arrows, and leaves
 * for the explanation step when going back from the first text. The shows helper searches the
 * switcher's children instead of trusting the current child, and await keeps the looper running
 * until the typing animation reaches its last digit.
 */
package com.fensaro.hearwho.ui.pages.testInstructions.instructions06IntroAnimation

import android.widget.TextSwitcher
import android.widget.TextView
import com.fensaro.hearwho.R
import com.fensaro.hearwho.ui.pages.testInstructions.InstructionsFlow
import intro.explanation.IntroExplanationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The animated "how to answer" step: the hand types a digit, the arrows page the texts. */
@RunWith(RobolectricTestRunner::class)
class IntroAnimationTest {

    @Test
    fun stepsForwardAndBack() {
        val flow = InstructionsFlow()
        // As the explanation step moves on to it.
        flow.activity.setFragment(IntroAnimationFragment.createWithStartAtFront(true), true)
        flow.idle()
        val page = flow.step as IntroAnimationFragment
        val switcher = page.requireView().findViewById<TextSwitcher>(R.id.tv_description_switcher)!!
        // The text the switcher was last given (Robolectric's ViewAnimator shadow does not follow
        // TextSwitcher's own choice of the current child, so the views are searched).
        fun shows(id: Int) = assertTrue((0 until switcher.childCount).any {
            (switcher.getChildAt(it) as TextView).text.toString() == flow.app.getString(id)
        })

        shows(R.string.din_test_intro_animation_page_1)
        // The hand types 6, 1 and 7, one digit a step.
        fun digit(id: Int) = page.requireView().findViewById<TextView>(id)!!.text.toString()
        // The digits appear one step at a time over real time, so the test waits for the third one
        // and then checks the first two.
        flow.await("the third digit") { digit(R.id.tv_third_digit) == "7" }
        assertEquals(listOf("6", "1"), listOf(digit(R.id.tv_first_digit), digit(R.id.tv_second_digit)))

        // Two clicks forward reach page 3, and two clicks back return to page 1, each checked
        // against the switcher's text.
        flow.click(R.id.iv_arrow_next)
        shows(R.string.din_test_intro_animation_page_2)
        flow.click(R.id.iv_arrow_next)
        shows(R.string.din_test_intro_animation_page_3)
        flow.click(R.id.iv_arrow_back)
        shows(R.string.din_test_intro_animation_page_2)
        flow.click(R.id.iv_arrow_back)
        shows(R.string.din_test_intro_animation_page_1)

        // Back from the first text leaves for the step before.
        flow.click(R.id.iv_arrow_back)
        assertTrue(flow.step is IntroExplanationFragment)
        flow.close()
    }
}
