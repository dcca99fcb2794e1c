/*
 * Describes one survey question: its text, info and image tags, sort position, impact score,
 * source link and answer options. Every property has a default, so decoding tolerates missing
 * keys.
 */
package survey3

import kotlinx.serialization.Serializable

@Serializable
data class Question(
    val id: Int = 0,
    val imageTag: String = "",
    val infoText: String = "",
    val infoIcon: String = "",
    val questionText: String = "",
    val responseOptions: List<ResponseOption> = emptyList(),
    val sortOrder: Int = 0,
    val impactScore: Int = 0,
    val validationText: String = "",
    val sourceUrl: String = "",
    val sourceLabel: String = ""
)
