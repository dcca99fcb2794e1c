/*
 * Runs the account verification step for ConversionViewModel as a suspend function over a
 * coroutine scope. It turns loadingVerification on in uiState and sends the invitation id, phone
 * and code to verifyContact. It then waits for the profile and either marks the stored invite
 * Registered and tracks it, or asks the navigator to refresh the session. Last, it clears loading
 * and publishes the result.
 */
package app.conversion

import analytics3.AnalyticsEvent
import app.model.ImageInvite
import app.model.User
import timber.log.Timber
import app.model.InvitationStatus
import app.repository.InvitationService
import com.fenlerex.core.entities.Invitation.UpdateConversionStatusException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

/**
 * Verifies the entered contact; for an authenticated user the latest invite is then marked as registered,
 * otherwise the navigator is asked to refresh the session.
 */
class ConversionStatusCoroutine(
    val viewModel: ConversionViewModel,
) : suspend (CoroutineScope) -> Unit {

    /** As MultiCaseAction 12 launches it. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // updateAndGet returns the state it wrote, so the phone and code come from the same
        // snapshot that turned loading on.
        val loadingState = viewModel.uiState.updateAndGet { currentUiState ->
            currentUiState.copy(
                loadingVerification = true,
            )
        }

        viewModel.invitationRepository.verifyContact(
            invitationId = viewModel.invitationId,
            phone = loadingState.normalizedPhone,
            code = loadingState.verificationCode,
        )

        // The loaded result must be a User; any other type throws ClassCastException here.
        val user = viewModel.profileLoader.awaitResult() as User

        if (viewModel.navArgs.userAuthenticated) {
            // A null invite skips both the status update and the analytics event.
            val invite = (viewModel.appConfig.target as InvitationService).invitationRepository.store.first() as ImageInvite?

            if (invite != null) {
                val status = InvitationStatus.Registered

                try {
                    viewModel.billingRepository.updateInviteStatus(
                        status,
                        invite.inviteCode,
                    )

                    viewModel.analyticsHelper.track(AnalyticsEvent(invite.shareCard, invite.channel, status))
                } catch (exception: UpdateConversionStatusException) {
                    Timber.e(exception)
                }
            }
        } else {
            viewModel.navigator.refreshSession()
        }

        // userPremium comes from hasAccess of the user loaded above, and accountVerified is set to
        // Unit.
        viewModel.uiState.update { currentUiState ->
            currentUiState.copy(
                loadingVerification = false,
                accountVerified = Unit,
                userPremium = user.hasAccess,
            )
        }
    }
}
