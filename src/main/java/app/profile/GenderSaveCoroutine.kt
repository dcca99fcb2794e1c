package app.profile

import analytics.EventType
import events.FieldEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import person.GenderValue

internal class GenderSaveCoroutine(
    private val viewModel: DisclaimerViewModel,
    private val gender: GenderValue
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Selection is stored and the error hidden before the remote update, so the choice shows
        // even if the save fails.
        val state = viewModel.stateFlow.updateAndGet {
            it.copy(genderSelected = gender, showError = false)
        }
        // Cannot be null because the update above just set it.
        val selectedGender = state.genderSelected!!
        viewModel.repository.updateUser(mapOf("gender" to selectedGender.value))
        viewModel.analytics.track(FieldEvent(EventType.Gender, selectedGender.value))
        // genderSaved is set only after both the update and tracking succeed.
        viewModel.stateFlow.update {
            it.copy(genderSaved = Unit)
        }
    }
}
