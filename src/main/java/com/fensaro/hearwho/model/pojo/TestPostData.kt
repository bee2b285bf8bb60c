/*
 * Holds a test record without location or device fields; its source is never null, triplets hold
 * TestResult items, and digit_set, digit_playback_type, gender and pass default to 1, 2, 1 and
 * true.
 */
package com.fensaro.hearwho.model.pojo

import app.result.TestResult

class TestPostData(
    var test_date: Long = 0,
    var language_code: String = "",
    var digit_set: Int = 1,
    var digit_playback_type: Int = 2,
    var gender: Int = 1,
    var pass: Boolean = true,
    var snr : Double = 0.0,
    var birth_year: Int = 0,
    var duration: Long = 0,
    var self_test: Boolean = true,
    var volume: Int = 0,
    var triplets: ArrayList<TestResult>? = null,
    var source: String = ""
)
