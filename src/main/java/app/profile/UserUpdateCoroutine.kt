package app.profile

import com.fenlerex.core.entities.User
import config.RemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

internal class UserUpdateCoroutine(
    private val viewModel: ProfileViewModel2
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every path clears loading; other exception types escape and leave it true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var shouldPrompt = true
        // updateAndGet returns the state with loading already set, so the saved name is the one
        // current at that moment.
        val state = viewModel._uiState.updateAndGet { it.copy(loading = true) }
        try {
            viewModel.userRepository.saveAnswers(mapOf("first_name" to state.name))
            // A missing or empty emission triggers a preferences refresh.
            val entries = viewModel.genderRepository.questionRepository.flow.firstOrNull() ?: emptyList()
            if (entries.isEmpty()) {
                viewModel.preferences.refresh()
            }
            // A null age throws IllegalArgumentException, reported through the second catch.
            val age = requireNotNull(viewModel.remoteConfigUseCase.userRepository.userFlow.first().age).toInt()
            val enabled = viewModel.remoteConfigHelper.evaluate(RemoteConfigKey.FeatureFlag) as Boolean
            // Prompt only users under 60, and only while the remote flag is on
            if (age >= 60 || !enabled) {
                shouldPrompt = false
            }
            val settings = viewModel.sessionRepository.userRepository.deviceFlow.first()
            // The settings store keeps the inverse flag; promptDisabled is true whenever
            // shouldPrompt is false.
            viewModel.userUpdater.submitForm(settings.copy(talmeRenSkipped = !shouldPrompt))
            viewModel._uiState.update {
                it.copy(nameSaved = Unit, loading = false, talmeRenEnabled = shouldPrompt)
            }
        } catch (e: User.UpdateException) {
            viewModel._uiState.update {
                it.copy(loading = false, errorMessage = e.message, displayErrorMessage = true)
            }
        } catch (e: IllegalArgumentException) {
            viewModel._uiState.update {
                // A missing message is shown as an empty string.
                it.copy(loading = false, errorMessage = e.message ?: "", displayErrorMessage = true)
            }
        }
    }
}
