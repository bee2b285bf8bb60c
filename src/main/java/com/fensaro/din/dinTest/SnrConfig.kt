package com.fensaro.din.dinTest

import audio.AudioConstants

class SnrConfig() {
    var minSnr: Double? = -24.0
    var maxSnr: Double? = 18.0
    var stopCount: Int? = 23
    var initialSnr: Double? = 0.0
    var stepSize: Double? = 2.0
    // A simple way to double the step size at specific indices
    var doubleStepIndices: IntArray? = intArrayOf(0, 1, 2)
    var eventSpacing: Int? = AudioConstants.SECOND
    var eventOffset: Int? = AudioConstants.FIRST
    var soundFolder: String? = ""

    fun release() {}

    /**
     * index is the 0-based answer position.
     */
    fun getStepSize(index: Int): Double {
        // doubles the step size for specified indices as defined in the doubleStepIndices array
        if (doubleStepIndices?.contains(index) == true) {
            return stepSize!! * 2
        }
        return stepSize!!
    }

    /**
     * A correct answer lowers the SNR and a wrong one raises it, clamped to [minSnr, maxSnr]. For
     * example, first correct at 0.0 gives -4.0, and correct at -24.0 stays -24.0.
     */
    fun nextSnr(index: Int, lastAnswer: Boolean, lastSnr: Double): Double {
        // Snr Clamping Logic
        val adjustedSnr = if (lastAnswer) {
            lastSnr - getStepSize(index - 1)
        } else {
            lastSnr + getStepSize(index - 1)
        }
        if (adjustedSnr > maxSnr!!) {
            return maxSnr!!
        }
        if (adjustedSnr < minSnr!!) {
            return minSnr!!
        }
        return adjustedSnr
    }
}
