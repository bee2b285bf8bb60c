package com.fensaro.hearwho.model.database

import json.fromJson2
import json.toJson2
import app.result.TestResult

class DinTestTriplets(var triplets:java.util.ArrayList<TestResult>?) {
    companion object{
        /**
         * Reads JSON in the form written by toGsonString.
         */
        fun fromGson(json: String): DinTestTriplets {
            return fromJson2(json, DinTestTriplets::class.java) as DinTestTriplets
        }
    }

    fun toGsonString():String{
        return toJson2(this)
    }
}
