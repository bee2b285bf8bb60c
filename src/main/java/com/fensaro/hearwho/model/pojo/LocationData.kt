/*
 * Holds a city, country and time zone as strings, each empty by default.
 */
package com.fensaro.hearwho.model.pojo

class LocationData(var city: String = "",
                   var country: String = "",
                   var time_zone: String = "")
