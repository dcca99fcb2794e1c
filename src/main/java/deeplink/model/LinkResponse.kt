/*
 * Holds the fields of an invite link, with a constructor that copies each one from an InviteLink.
 */
package deeplink.model

import app.account.InviteLink

data class LinkResponse(
    val channel: String,
    val creationSource: String,
    val id: String,
    val inviteCode: String,
    val referringLink: String,
    val shareCard: String,
    val type: LinkType,
) {
    /**
     * LinkType.valueOf throws IllegalArgumentException when response.type exactly matches no
     * constant name.
     */
    constructor(response: InviteLink) : this(
        response.channel,
        response.creationSource,
        response.id,
        response.inviteCode,
        response.referringLink,
        response.shareCard,
        LinkType.valueOf(response.type)
    )
}
