/*
 * Holds one test record in mutable fields that default to zero, empty or false, except self_test,
 * which starts true; location, device details, source and triplets may stay null.
 */
package com.fensaro.hearwho.model.pojo

import com.fensaro.dintest.Models.DigitTriplet

class TestData(
    var test_date: Long = 0,
    var language_code: String = "",
    var digit_set: Int = 0,
    var digit_playback_type: Int = 0,
    var gender: Int = 0,
    var pass: Boolean = false,
    var snr : Double = 0.0,
    var birth_year: Int = 0,
    var duration: Long = 0,
    var self_test: Boolean = true,
    var volume: Int = 0,
    var location: LocationData? = null,
    var device_details: DeviceData? = null,
    var source: String? = null,
    var triplets: ArrayList<DigitTriplet>? = null
)
