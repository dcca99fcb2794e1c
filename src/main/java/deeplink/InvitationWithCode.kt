package deeplink

/**
 * Invitation with an invite code.
 */
data class InvitationWithCode(
    val channel: String,
    val creationSource: String,
    val id: String,
    val referringLink: String,
    val shareCard: String,
    val inviteCode: String,
) : DeepLinkPayload
