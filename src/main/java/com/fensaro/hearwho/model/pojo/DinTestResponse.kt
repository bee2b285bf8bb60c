/*
 * Specializes GenericResponse so that its data payload is an array of DinTestData entries.
 */
package com.fensaro.hearwho.model.pojo

class DinTestResponse : GenericResponse<Array<DinTestData>>()
