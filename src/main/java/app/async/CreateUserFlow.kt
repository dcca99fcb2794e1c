/*
 * Runs the create-user step of the get-started screen as a coroutine block. If the user lookup
 * already yields an id, it only marks the state as created. Otherwise it raises
 * loadingUserCreation, creates a user for the device id and, if an image invite was stored, marks
 * it as opened and tracks that event. It then marks the state as created. Progress and outcome
 * reach the screen only through the view model's uiState. A user-creation failure is handed to
 * ShowErrorMessage and is not rethrown.
 */
package app.async

import analytics3.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.logging.LoggerHolder
import app.model.ImageInvite
import app.model.InvitationStatus
import app.repository.InvitationService
import com.fenlerex.core.entities.Invitation.UpdateConversionStatusException
import com.fenlerex.core.entities.User.CreateException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CreateUserFlow(private val viewModel: CreateUserViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = this@CreateUserFlow.viewModel.userLookup.awaitResult()
        // A non-null id means a user already exists, so creation is skipped and loading is never
        // shown.
        if (userId != null) {
            this@CreateUserFlow.viewModel.uiState.update { it.copy(loadingUserCreation = false, userCreated = Unit) }
            return
        }

        this@CreateUserFlow.viewModel.uiState.update { it.copy(loadingUserCreation = true) }
        try {
            this@CreateUserFlow.viewModel.userRepository.createUser(this@CreateUserFlow.viewModel.appUtility.deviceId, emptyList())

            // Only the first value of the stored invite flow is read; null means no invite, and
            // the status update is skipped.
            val imageInvite = (this@CreateUserFlow.viewModel.invitationService.target as InvitationService)
                .invitationRepository
                .store
                .first() as ImageInvite?
            if (imageInvite != null) {
                val status = InvitationStatus.Opened
                // A failed status update is only logged, so no analytics event is sent, but the
                // user still counts as created.
                try {
                    this@CreateUserFlow.viewModel.invitationStatusUseCase.updateInviteStatus(status, imageInvite.inviteCode)
                    this@CreateUserFlow.viewModel.analyticsHelper.track(
                        AnalyticsEvent(
                            imageInvite.shareCard,
                            imageInvite.channel,
                            status
                        )
                    )
                } catch (e: UpdateConversionStatusException) {
                    LoggerHolder.instance.log(e)
                }
            }
            this@CreateUserFlow.viewModel.uiState.update { it.copy(loadingUserCreation = false, userCreated = Unit) }
        } catch (e: CreateException) {
            val msg = "Sorry, there was an error creating the user. Please try again later."
            // Launched in viewModelScope rather than inside this block, so showing the error and
            // its timer run as a separate job.
            this@CreateUserFlow.viewModel.viewModelScope.launch(
                block = ShowErrorMessage(
                    this@CreateUserFlow.viewModel,
                    msg
                )
            )
        }
    }
}
