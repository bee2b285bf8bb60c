/*
 * Pairs a numeric error code with a reason text, which default to 0 and an empty string.
 */
package com.fensaro.hearwho.model.pojo

class ErrorModel(var errorCode: Int = 0, var reason: String = "")
