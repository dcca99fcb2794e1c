package app.json

import kotlinx.serialization.json.JsonBuilder

// Builder settings applied to the JSON format.
internal val JsonConfigBlock: JsonBuilder.() -> Unit = {
    encodeDefaults = true
    isLenient = true
    allowSpecialFloatingPointValues = true
    allowStructuredMapKeys = true
    prettyPrint = false
    useArrayPolymorphism = false
}
