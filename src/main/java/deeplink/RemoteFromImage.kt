package deeplink

import kotlinx.serialization.Serializable

/**
 * Branch link data; missing fields default to empty strings.
 */
@Serializable(with = RemoteFromImageSerializer::class)
data class RemoteFromImage(
    val channel: String = "",
    val clickTimestamp: String = "",
    val clickedBranchLink: String = "",
    val creationSource: String = "",
    val id: String = "",
    val inviteCode: String = "",
    val isFirstSession: String = "",
    val matchGuaranteed: String = "",
    val referringLink: String = "",
    val shareCard: String = "",
)
