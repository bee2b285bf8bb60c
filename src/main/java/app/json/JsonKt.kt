/*
 * Converts between JSON strings and objects, using a new Gson for each call.
 */
package app.json

import com.google.gson.Gson

fun <T> String.fromJson(classOfT: Class<T>): T = Gson().fromJson(this, classOfT)

fun Any.toJson(): String = Gson().toJson(this)
