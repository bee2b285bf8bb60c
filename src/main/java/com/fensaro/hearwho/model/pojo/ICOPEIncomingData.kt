/*
 * Holds incoming language, intro, demographic, disclaimer and sending-package values. show_intro
 * defaults to true, while accepted_disclaimer defaults to false.
 */
package com.fensaro.hearwho.model.pojo

class ICOPEIncomingData(var app_language: String = "",
                        var first_language: String = "",
                        var show_intro: Boolean = true,
                        var birth_year: Int = 0,
                        var gender: String = "",
                        var accepted_disclaimer: Boolean = false,
                        var sending_app_package_name: String = "")
