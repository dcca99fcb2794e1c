/*
 * Holds a survey result decoded through RemoteSurveyResultsSerializer, with every field defaulted,
 * and converts it into the SurveyResults model.
 */
package survey3

import app.model.SurveyResults
import kotlinx.serialization.Serializable

@Serializable(with = RemoteSurveyResultsSerializer::class)
data class RemoteSurveyResults(
    val age: Int = 0,
    val biologicalAge: Double = 0.0,
    val deathDateCurrent: String = "",
    val deathDateMax: String = "",
    val gender: String = "",
    val healthScore: Int = 0,
    val id: Int = 0,
    val percentile: Int = 0,
    val race: String = "",
    val status: String = "",
    val userId: Int = 0,
    val yearsRemainingCurrent: Double = 0.0,
    val yearsRemainingDefault: Double = 0.0,
    val yearsRemainingMax: Double = 0.0,
    val yearsRemainingMin: Double = 0.0
) {
    /**
     * Passes all fifteen properties by position in declaration order. Same-typed neighbours such
     * as deathDateCurrent and deathDateMax would swap without a compile error if either side's
     * order changed.
     */
    fun toHealthResults(): SurveyResults {
        return SurveyResults(age, biologicalAge, deathDateCurrent, deathDateMax, gender, healthScore, id, percentile, race, status, userId, yearsRemainingCurrent, yearsRemainingDefault, yearsRemainingMax, yearsRemainingMin)
    }
}
