/*
 * Holds software version, operating system, model and language, each optional at construction.
 */
package com.fensaro.hearwho.model.pojo

class DeviceData(
    var software_version: String = "",
    var operating_system: String = "",
    var model: String = "",
    var language: String = ""
)
