/*
 * Builds the shared Json format once and exposes it through a static field, so Java callers reach
 * it without going through the object instance.
 */
package serialization

import kotlinx.serialization.json.Json

/**
 * The app's one Json format: the HTTP client's content negotiation and the built-in payloads
 * (RemoteUser, RemoteRecommendation, SurveyCatalog) decode with it. It is lenient, skips keys the
 * classes do not declare, and turns nulls or unknown values for non-null fields into their defaults.
 */
object JsonProvider {
    @JvmField
    val json: Json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        coerceInputValues = true
        // explicitNulls writes null properties out as JSON nulls, and prettyPrint makes encoded
        // output indented and multi-line.
        explicitNulls = true
        encodeDefaults = true
        prettyPrint = true
    }
}
