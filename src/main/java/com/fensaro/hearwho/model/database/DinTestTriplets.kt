/*
 * Holds a nullable list of TestResult triplets and converts it to and from JSON through the
 * project's Gson extension helpers.
 */
package com.fensaro.hearwho.model.database

import json.fromGson
import json.toGson
import app.result.TestResult

class DinTestTriplets(var triplets:java.util.ArrayList<TestResult>?) {
    companion object{
        fun fromGson(json: String): DinTestTriplets {
            return json.fromGson(DinTestTriplets::class.java)
        }
    }

    fun toGsonString():String{
        return toGson()
    }
}
