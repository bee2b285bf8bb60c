/*
 * Immutable record of a presented string, its response, duration in seconds and start timestamp.
 */
package app.result

class TestResult (
    val presented: String,
    val response: String,
    val durationSeconds: Double,
    val startTimestamp: Long
) {

}
