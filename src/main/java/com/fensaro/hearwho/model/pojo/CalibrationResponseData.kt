/*
 * Holds one calibration record: device and build fields, a creation time and a DoubleArray of
 * offsets.
 */
package com.fensaro.hearwho.model.pojo

class CalibrationResponseData(
    var id: String,
    var build_number: String,
    var manufacturer: String,
    var model: String,
    var os_version: Int,
    var offsets: DoubleArray,
    var software_version: String,
    var created_at: Int
)
