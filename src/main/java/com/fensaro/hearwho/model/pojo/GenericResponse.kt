/*
 * Adds a nullable payload of type T on top of BaseResponse, and data stays null unless it is set.
 */
package com.fensaro.hearwho.model.pojo

open class GenericResponse<T>(var data: T? = null) : BaseResponse()
