/*
 * Converts a map of plain values into a kotlinx JsonObject, recursing through maps, iterables and
 * arrays. Keys become their toString, so 1 and "1" collide and the later entry wins.
 */
package json

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Builds a JSON request body from a map; nested maps, lists and arrays are converted recursively.
 */
fun toJsonObject(map: Map<*, *>): JsonObject =
    JsonObject(map.entries.associate { (key, value) -> key.toString() to toJsonElement(value) })

// Values of any other type are sent as their string form.
private fun toJsonElement(value: Any?): JsonElement =
    when (value) {
        // For example, mapOf("a" to listOf(1, null), "b" to 'x') gives {"a":[1,null],"b":"x"};
        // existing JsonElements pass through as they are.
        null -> JsonNull
        is JsonElement -> value
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        is Map<*, *> -> toJsonObject(value)
        is Iterable<*> -> JsonArray(value.map(::toJsonElement))
        is Array<*> -> JsonArray(value.map(::toJsonElement))
        else -> JsonPrimitive(value.toString())
    }
