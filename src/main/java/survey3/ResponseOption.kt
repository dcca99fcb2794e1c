package survey3

import kotlinx.serialization.Serializable

/**
 * One answer a survey question offers; position orders it among the question's options.
 */
@Serializable
data class ResponseOption(
    val optionId: Int = 0,
    val text: String = "",
    val position: Int = 0
)
