package app.profile

import analytics.DemographicQuestion
import app.dispatch2.DataHolder
import com.fenlerex.core.entities.User.UpdateException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Shows loading while the age is saved; an update failure clears loading and leaves the age unsaved,
 * so the question stays.
 */
class UpdateAgeTask(private val viewModel: ProfileViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        with(viewModel) {
            var age = 0
            // Reads the current age inside the same atomic update that sets loading.
            uiState.update {
                age = it.age
                it.copy(loading = true)
            }
            try {
                repository.saveAnswers(mapOf("age" to age))
            } catch (e: UpdateException) {
                uiState.update { it.copy(loading = false) }
                return
            }

            analytics.track(DataHolder(DemographicQuestion.Age, age.toString()))
            uiState.update { it.copy(ageSaved = Unit, loading = false) }
        }
    }
}
