/*
 * Holds a survey category with its id, name and list of questions.
 */
package survey3

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Int = 0,
    val name: String = "",
    val questions: List<Question> = emptyList()
)
