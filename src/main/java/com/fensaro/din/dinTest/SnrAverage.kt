package com.fensaro.din.dinTest

class SnrAverage {

    fun release() {}

    /**
     * With four or fewer entries it returns 0.0; 24 entries average the last 20.
     */
    fun averageSnr(snrList: ArrayList<Double>): Double {
        var count = 0
        var sum = 0.0
        // the first four SNRs are left out of the average
        for (i in 4 until snrList.size) {
            sum += snrList[i]
            count++
        }
        if (count == 0) {
            return 0.0
        }
        return sum / count
    }
}
