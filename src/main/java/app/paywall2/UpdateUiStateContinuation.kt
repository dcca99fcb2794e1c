/*
 * Waits for the first survey result and copies its deathAgeGap into yearsLonger. The cast throws
 * ClassCastException when the holder is not a QuestionRepositoryHolder.
 */
package app.paywall2

import app.repository.QuestionRepositoryHolder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun PaywallViewModel.updateUiState() {
    val surveyResults = (planUseCase.holder as QuestionRepositoryHolder).repository.surveyResults.first()

    uiState.update { currentState ->
        currentState.copy(
            yearsLonger = surveyResults.deathAgeGap
        )
    }
}
