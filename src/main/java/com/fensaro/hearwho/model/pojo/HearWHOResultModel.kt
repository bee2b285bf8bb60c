/*
 * Carries a test outcome with language, demographic, sending package and duration fields. Every
 * field has a default, so a no-argument instance holds empty strings, zero and false.
 */
package com.fensaro.hearwho.model.pojo

class HearWHOResultModel(var first_language: String = "",
                         var language_test: String = "",
                         var language_app: String = "",
                         var gender: String = "",
                         var birth_year: Int = 0,
                         var sending_app_package_name: String = "",
                         var passed: Boolean = false,
                         var test_duration_in_milliseconds: Long = 0L)
