package json

import app.json.fromJson as parseJson
import app.json.toJson as writeJson

/** Reads this JSON into an object of classOfT (app.json's fromJson). */
fun <T> String.fromGson(classOfT: Class<T>): T = parseJson(classOfT)

/** This object as JSON (app.json's toJson). */
fun Any.toGson(): String = writeJson()
