package json

import app.json.fromJson2 as parseJson
import app.json.toJson2 as writeJson

/** Reads this JSON into an object of classOfT (app.json's fromJson2). */
fun <T> String.fromGson(classOfT: Class<T>): T = parseJson(classOfT)

/** This object as JSON (app.json's toJson2). */
fun Any.toGson(): String = writeJson()

/** Reads json into an object of classOfT (app.json's fromJson2). */
fun <T> fromJson2(json: String, classOfT: Class<T>): T = json.parseJson(classOfT)

/** value as JSON (app.json's toJson2). */
fun toJson2(value: Any): String = value.writeJson()
