/*
 * Models an entry with an optional text value, deriving its choice list, the choice id matching
 * that value, and the key name or question id of its source.
 */
package app.model

import java.util.UUID

data class CalneTec(
    val name: String,
    val order: Int,
    val value: String?,
    val sourceType: Named,
    val responseType: ResponseType,
    val id: String = UUID.randomUUID().toString(),
) {
    val responses: List<Response2> = when (responseType) {
        is MultipleResponses -> responseType.responses
        is SingleResponse -> emptyList()
    }
    /**
     * Null when no choice text equals the value, which includes every SingleResponse.
     */
    val selectedResponseId: Int? = responses.firstOrNull { it.text == value }?.id
    val hasValue: Boolean = value != null
    val noValue: Boolean = value == null
    val keyName: String? = (sourceType as? KeyNameId)?.keyName
    val questionId: Int? = (sourceType as? QuestionIdentifier)?.questionId
    /** The id under the name the health profile's handlers read. */
    val insightId: String get() = id
}
