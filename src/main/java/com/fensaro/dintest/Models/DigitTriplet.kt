package com.fensaro.dintest.Models

/**
 * One trial of a stored test as the server sends it back: the digits played, the digits answered,
 * and the two numbers logged with them (see app.result.TestResult, which it mirrors).
 */
class DigitTriplet(
    val presented: String,
    val response: String,
    val durationSeconds: Double,
    val startTimestamp: Long
)
