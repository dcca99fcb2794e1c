/*
 * Holds one survey result: age, biological age, health score, percentile, demographic and status
 * strings, two death dates and four remaining-years figures.
 */
package app.mapping2

internal data class LocalSurveyResults(
    val age: Int,
    val biologicalAge: Double,
    val deathDateCurrent: String,
    val deathDateMax: String,
    val gender: String,
    val healthScore: Int,
    val id: Int,
    val percentile: Int,
    val race: String,
    val status: String,
    val userId: Int,
    val yearsRemainingCurrent: Double,
    val yearsRemainingDefault: Double,
    val yearsRemainingMax: Double,
    val yearsRemainingMin: Double,
)
