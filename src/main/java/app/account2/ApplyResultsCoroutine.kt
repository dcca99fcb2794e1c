/*
 * Copies one SurveyResults into the UI state in a single update, so collectors see the five result
 * fields change together rather than one by one.
 */
package app.account2

import app.model.SurveyResults
import kotlinx.coroutines.flow.update

suspend fun AccountViewModel.applyResultsCoroutine(value: SurveyResults) {
    uiStateFlow.update {
        it.copy(
            lifeExpectancyYears = value.maxDeathAge,
            deathDate = value.currentDeathDateFormatted,
            extraLifePotential = value.deathAgeGap,
            biologicalAge = value.roundedBiologicalAge,
            healthScore = value.healthScore,
        )
    }
}
