/*
 * Turns a raw test score into an integer result by interpolating between threshold values stored
 * as float dimension resources. computeScore picks one of three bands by comparing the score with
 * GOOD_HEARING_MIN and then OK_HEARING_MIN, and scales scoreRatio within that band. categoryFor
 * buckets the result into 0, 1 or 2, resultLabelRes turns a category into a string resource, and
 * isPass applies the cut-off at 50.
 */
package com.fensaro.hearwho.ui.pages.dinTest

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.fensaro.hearwho.R

class HearingScoreCalculator(private val context: Context) {

    /**
     * Returns 1 at score == top and 0 at score == bottom, linear in between. For example top -10,
     * bottom -5, score -8 gives 1 - 2/5 = 0.6.
     */
    fun scoreRatio(top: Double, bottom: Double, score: Double): Double {

        fun oneMinus(value: Double): Double {
            return 1 - value
        }
        // Both differences are taken as absolute values, so the ratio does not depend on whether
        // top is above or below bottom, and it never exceeds 1. A score on the far side of top
        // folds back: with top -10, bottom -5 and score -12, the distance is 2, giving 0.6. If top
        // equals bottom, the division by zero yields Infinity or NaN.
        fun calcRatio(top: Double, bottom: Double, score: Double): Double {
            val range = Math.abs(top - bottom)
            val distance = Math.abs(top - score)
            return distance / range
        }

        return oneMinus(calcRatio(top, bottom, score))
    }

    /**
     * Any value other than 0 or 1, including null, maps to the bad label, which matches category
     * 2.
     */
    fun resultLabelRes(value: Int?): Int {
        return when (value) {
            0 -> R.string.din_result_score_good
            1 -> R.string.din_result_score_ok
            else -> R.string.din_result_score_bad
        }
    }

    /**
     * The bands are checked in order, so a score equal to GOOD_HEARING_MIN stays in the first
     * band, where its ratio of 0 gives 75, and a score at GOOD_HEARING_MAX gives 100. The middle
     * band spans 50 to 75 and the last spans 0 to 50. toInt truncates toward zero, so a ratio of
     * 0.6 in the first band gives 75 + 15 = 90.
     */
    fun computeScore(score: Double): Int {
        val topVal: Double
        val bottomVal: Double
        var scaleFactor: Int

        when {
            score <= ResourcesCompat.getFloat(context.resources, R.dimen.GOOD_HEARING_MIN) -> {
                topVal = ResourcesCompat
                    .getFloat(context.resources, R.dimen.GOOD_HEARING_MAX)
                    .toDouble()
                bottomVal =
                    ResourcesCompat.getFloat(context.resources, R.dimen.GOOD_HEARING_MIN)
                        .toDouble()
                scaleFactor = 25
                val startVal = 100 - scaleFactor
                return startVal + (scoreRatio(topVal, bottomVal, score)
                        * scaleFactor.toDouble()).toInt()
            }
            score <= ResourcesCompat.getFloat(context.resources, R.dimen.OK_HEARING_MIN) -> {
                topVal = ResourcesCompat.getFloat(context.resources, R.dimen.GOOD_HEARING_MIN)
                    .toDouble()
                bottomVal =
                    ResourcesCompat.getFloat(context.resources, R.dimen.OK_HEARING_MIN)
                        .toDouble()
                scaleFactor = 25
                val startVal = 100 - 2 * scaleFactor
                return startVal + (scoreRatio(topVal, bottomVal, score)
                        * scaleFactor.toDouble()).toInt()
            }
            else -> {
                // There is no lower clamp here: a score past BAD_HEARING_MIN gives a negative
                // ratio, so a ratio of -0.2 yields -10.
                topVal =
                    ResourcesCompat.getFloat(context.resources, R.dimen.OK_HEARING_MIN)
                        .toDouble()
                bottomVal =
                    ResourcesCompat.getFloat(context.resources, R.dimen.BAD_HEARING_MIN)
                        .toDouble()
                scaleFactor = 50
                return (scoreRatio(topVal, bottomVal, score)
                        * scaleFactor.toDouble()).toInt()
            }
        }
    }

    /**
     * A result of 70 to 74 from computeScore's middle band still counts as category 0. The
     * category-1 floor of 50 equals isPass's cut-off, so categories 0 and 1 pass and category 2
     * fails.
     */
    fun categoryFor(score: Int): Int = when {
        score >= 70 -> 0
        score >= 50 -> 1
        else -> 2
    }

    fun isPass(score: Int): Boolean = score >= 50
}
