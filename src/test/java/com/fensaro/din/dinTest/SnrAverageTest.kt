/*
 * Unit check of SnrAverage.averageSnr without Robolectric.
 */
package com.fensaro.din.dinTest

import org.junit.Assert.assertEquals
import org.junit.Test

/** The score's SNR mean leaves the first four SNRs out and is 0 when nothing is left. */
class SnrAverageTest {

    @Test
    fun averagesAllButTheFirstFour() {
        val snrs = arrayListOf(0.0, -4.0, -8.0, -12.0, -10.0, -12.0, -8.0)
        // Dropping 0, -4, -8 and -12 leaves -10, -12 and -8, whose mean is -10.
        assertEquals(-10.0, SnrAverage().averageSnr(snrs), 1e-9)
        assertEquals(0.0, SnrAverage().averageSnr(arrayListOf(0.0, -4.0, -8.0, -12.0)), 1e-9)
    }
}
