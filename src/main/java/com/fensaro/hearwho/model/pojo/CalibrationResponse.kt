/*
 * A response type whose generic payload is CalibrationResponseData.
 */
package com.fensaro.hearwho.model.pojo

class CalibrationResponse : GenericResponse<CalibrationResponseData>()
