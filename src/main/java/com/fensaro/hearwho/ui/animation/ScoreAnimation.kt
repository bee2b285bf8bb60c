package com.fensaro.hearwho.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import com.fensaro.hearwho.ui.views.DinResultScoreGauge

/**
 * Turns the result gauge's needle from 0 up to the score (0..100) over the animation's duration;
 * the gauge keeps the final position once the animation ends.
 */
class ScoreAnimation(private val gauge: DinResultScoreGauge?, private val score: Int) : Animation() {

    /**
     * Sets the gauge to the share of the score reached at this point of the animation and marks
     * it for redrawing (the gauge does not redraw itself when its value is set).
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        gauge?.setTurnPercentValue(score * interpolatedTime / 100f)
        gauge?.invalidate()
    }
}
