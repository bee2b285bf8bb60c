/*
 * Plain JUnit check of roundToNearestMultiple with a multiple of 10: 45 sits exactly halfway and
 * goes up to 50, while 4 goes down to 0.
 */
package com.fensaro.hearwho.ui.extentions

import org.junit.Assert.assertEquals
import org.junit.Test

/** The test score is rounded to the nearest ten before it is stored and judged. */
class ScoreRoundingTest {
    /** Halves round up; anything else goes to the nearer multiple. */
    @Test
    fun scoreRoundsToNearestTen() {
        assertEquals(listOf(40, 50, 50, 0), listOf(44, 45, 54, 4).map { it.roundToNearestMultiple(10) })
    }
}
