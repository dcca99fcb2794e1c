package app.viewmodel

import app.model.ImageInvite
import app.repository.InvitationService
import kotlinx.coroutines.flow.first

suspend fun (MainViewModel).collectConfig() {

    val invite = (networkClient.target as InvitationService).invitationRepository.inviteFlow.first()

    // Never returns: the deep link state flow does not complete.
    deepLinkHelper.scopeHolder.collect {
        (it as? ImageInvite)?.let {
            // Only ImageInvite values carry a code to store; other deep link states are skipped.
            appUtility.appUtilityActioninvitationRepository.setUserInvitationCode(it.code)
        }
    }
}
