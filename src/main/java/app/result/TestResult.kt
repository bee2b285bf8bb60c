package app.result

class TestResult (
    presented: String,
    response: String,
    durationSeconds: Double,
    startTimestamp: Long
) {

}
