/*
 * Holds an id, an optional TestData and created_at, which defaults to zero.
 */
package com.fensaro.hearwho.model.pojo

class DinTestData(
    var id: String,
    var test: TestData? = null,
    var created_at: Int = 0
)
