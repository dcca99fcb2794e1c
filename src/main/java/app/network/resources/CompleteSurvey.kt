/*
 * Resource that adds "complete" below a Survey parent, through CompleteSurveySerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = CompleteSurveySerializer::class)
data class CompleteSurvey(
    val parent: Survey = Survey()
)
