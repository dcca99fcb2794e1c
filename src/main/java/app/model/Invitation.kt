/*
 * Holds an invitation's code, channel, share card and URL for a user id.
 */
package app.model

data class Invitation(
    val channel: String,
    val id: Int,
    val inviteCode: String,
    val shareCard: String,
    val url: String,
    val userId: Int,
)
