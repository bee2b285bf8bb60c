/*
 * Groups device model, OS version, manufacturer and build details with an optional array of
 * offsets that is null by default.
 */
package com.fensaro.hearwho.model.pojo

class OffsetsModel(
        var deviceModelNr: String = "",
        var deviceOSVersion: Int = 0,
        var deviceManufacturer: String = "",
        var softwareVersion: String = "",
        var buildNumber: String = "",
        var offSets: DoubleArray? = null)
