package app.viewmodel

import deeplink.InvitationWithCode as ImageInvite
import app.repository.InvitationService
import kotlinx.coroutines.flow.first

suspend fun (MainViewModel).collectConfig() {

    val invite = (networkClient.target as InvitationService).invitationRepository.store.first()

    // Never returns: the deep link state flow does not complete.
    deepLinkHelper.links.collect {
        (it as? ImageInvite)?.let {
            // Only ImageInvite values carry a code to store; other deep link states are skipped.
            appUtility.setUserInvitationCode(it.inviteCode)
        }
    }
}
