/*
 * Survey resource addressed by surveyId, nested under Survey(); handled by SurveyIdSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = SurveyIdSerializer::class)
data class Id(
    val surveyId: Int,
    val parent: Survey = Survey()
)
