/*
 * Holds one answer choice, an id and its text, serialized by ResponseOptionSerializer.
 */
package app.health

import kotlinx.serialization.Serializable

@Serializable(with = ResponseOptionSerializer::class)
data class ResponseOption(
    val responseId: Int = 0,
    val responseText: String = "",
) {
    companion object
}
