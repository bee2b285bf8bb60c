/*
 * Receives a test's state changes, progress values and final outcome: score, elapsed time and
 * parsed results.
 */
package dallalin

import com.fensaro.din.dallaLin.HearFrTestState
import app.result.TestResult

interface DallaLinCallback {
    fun onState(state: HearFrTestState)
    fun onProgress(progress: Int)
    fun onResult(score: Double, timeElapsed: Long, parsedResults: ArrayList<TestResult>)
}
