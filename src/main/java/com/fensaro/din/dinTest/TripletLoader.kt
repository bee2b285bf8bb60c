/*
 * Loads the triplet strings of the triplets.json asset array into a list, then hands out random
 * picks that avoid repeating the previous one, keeping the latest in currentTriplet.
 */
package com.fensaro.din.dinTest

import android.content.Context
import android.util.Log
import app.result.ResultList
import app.util.AppUtils

class TripletLoader(context: Context?) {

    private var tripletList: ResultList? = null
    var currentTriplet: String? = null
        private set

    init {
        tripletList = ResultList()
        val jsonTriplets = AppUtils.readAsset("triplets.json", context)
        val jsonTripletsArray = org.json.JSONArray(jsonTriplets)
        for (i in 0 until jsonTripletsArray.length()) {
            tripletList!!.items!!.add(jsonTripletsArray.getString(i))
        }
    }

    fun nextTriplet() : String {
        // shuffled() builds a new shuffled copy on each draw; first() throws
        // NoSuchElementException when the list is empty.
        val triplet = tripletList!!.items!!.shuffled().first()
        Log.d("TRIPLET", triplet)
        // A repeat of the previous pick triggers a fresh draw, so consecutive triplets differ
        // whenever the list holds more than one distinct entry.
        if (currentTriplet == triplet) {
            return nextTriplet() // recursively call nextTriplet to avoid repetition
        }
        currentTriplet = triplet
        return triplet
    }

    fun clear() {
        tripletList?.items?.clear()
        tripletList = null
        currentTriplet = null
    }
}
