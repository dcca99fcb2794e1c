/*
 * Saves a chosen race by locking answering in the race screen state, storing the race key under
 * "race" and tracking it for analytics. It then marks the screen ready to navigate.
 */
package app.profile

import analytics.DemographicQuestion
import app.dispatch2.DataHolder
import profile.Race as RaceOption
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class RaceAnalyticsTask(
    private val viewModel: RaceViewModel,
    private val race: RaceOption
) {
    suspend fun run() {
        // updateAndGet returns the state just written, so the key read below is the chosen race.
        val newState = viewModel.mutableState.updateAndGet {
            it.copy(raceSelected = race, enableAnswer = false)
        }
        val raceKey = newState.raceSelected!!.key
        viewModel.repository.saveAnswers(
            mapOf(
                "race" to raceKey
            )
        )
        viewModel.analytics.track(
            DataHolder(
                question = DemographicQuestion.Race,
                response = raceKey
            )
        )
        viewModel.mutableState.update {
            it.copy(readyToNavigate = Unit)
        }
    }
}
