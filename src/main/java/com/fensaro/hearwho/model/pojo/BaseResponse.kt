/*
 * isSuccessful is true only when code equals ok, ignoring case. A null code is false.
 */
package com.fensaro.hearwho.model.pojo

open class BaseResponse(
    var timestamp: String? = null,
    var code: String? = null
) {
    val isSuccessful: Boolean
        get() = code?.equals("ok", true) ?: false
}
