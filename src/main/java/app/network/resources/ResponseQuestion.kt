/*
 * Response resource under Survey; parent defaults to Survey() and is handled by
 * ResponseQuestionSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = ResponseQuestionSerializer::class)
data class ResponseQuestion(
    val parent: Survey = Survey(),
)
