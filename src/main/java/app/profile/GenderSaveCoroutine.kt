/*
 * Coroutine body that saves a chosen gender: it puts the choice into state and turns answering
 * off, saves it as the "gender" answer, tracks an event, and then marks it saved.
 */
package app.profile

import analytics.EventType
import events.FieldEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import profile.Gender as GenderValue

internal class GenderSaveCoroutine(
    private val viewModel: DisclaimerViewModel,
    private val gender: GenderValue
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.mutableState.updateAndGet {
            it.copy(genderSelected = gender, enableAnswer = false)
        }
        // The !! cannot fail, because updateAndGet returns the state it just set with a non-null
        // gender; if saving throws, genderSaved is never set.
        val selectedGender = state.genderSelected!!
        viewModel.repository.saveAnswers(mapOf("gender" to selectedGender.value))
        viewModel.analytics.track(FieldEvent(EventType.Gender, selectedGender.value))
        viewModel.mutableState.update {
            it.copy(genderSaved = Unit)
        }
    }
}
