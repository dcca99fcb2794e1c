/*
 * Pairs a survey id with its categories, and each field falls back to its default when absent.
 */
package survey3

import kotlinx.serialization.Serializable

@Serializable
data class CreateSurveyResponse(
    val categories: List<Category> = emptyList(),
    val surveyId: Int = 0
)
