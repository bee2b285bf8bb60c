/*
 * Ends the test once the number of recorded answers reaches the configured stopCount; clear()
 * drops the config.
 */
package com.fensaro.din.dinTest

class StopCriterion(private var config: SnrConfig?) {

    fun clear() {
        config = null
    }

    fun isFinished(test: FPATestInstance): Boolean {
       return hasEnoughAnswers(test)
    }

    fun hasEnoughAnswers(test: FPATestInstance) : Boolean {
        return test.answers!!.size >= config!!.stopCount!!
    }
}
