/*
 * Holds an invite's code, channel, share card, referring link and creation source.
 */
package app.model

data class ImageInvite(
    val channel: String,
    val creationSource: String,
    val id: String,
    val referringLink: String,
    val shareCard: String,
    val inviteCode: String,
)
