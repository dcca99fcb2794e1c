/*
 * Builds the parameter maps for sharing an invitation and for updating its status, and runs each
 * request's coroutine on the repository's lifecycle context.
 */
package app.repository

import app.model.InvitationStatus
import kotlinx.coroutines.withContext
import session.state.ComponentState
import session.state.ShareInvitationCoroutine
import session.state.UpdateStatusCoroutine

/** 邀请系统 useCase */
class InvitationService(val invitationRepository: ComponentState, kind: Int) {

    /**
     * Delegates to the primary constructor with kind 0.
     */
    constructor(invitationRepository: ComponentState, holder: MultiTypeHolder) : this(invitationRepository, 0)

    /** 分享邀请 */
    suspend fun shareInvitation(shareCard: String, channel: String): Any? {
        // The share card and the channel go out under the keys share_card and channel.
        val params = mapOf(
            "share_card" to shareCard,
            "channel" to channel,
        )
        // Whatever the share coroutine yields is returned to the caller.
        return withContext(invitationRepository.lifecycle, ShareInvitationCoroutine(invitationRepository, params, null))
    }

    /** 更新邀请状态 */
    suspend fun updateInviteStatus(status: InvitationStatus, inviteCode: String) {
        // The status enum is sent as its value, not the enum itself.
        val params = mapOf(
            "status" to status.value,
            "invite_code" to inviteCode,
        )
        withContext(invitationRepository.lifecycle, UpdateStatusCoroutine(invitationRepository, params, null))
    }
}
