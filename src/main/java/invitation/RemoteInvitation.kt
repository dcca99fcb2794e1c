package invitation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An invitation as the invitation resource answers it (RemoteDataSource.fetchInvitation). */
@Serializable
data class RemoteInvitation(
    val id: Int = 0,
    val code: String = "",
    @SerialName("inviter_user_id") val inviterUserId: Int = 0,
    @SerialName("phone_number") val phoneNumber: String? = null,
    @SerialName("created_at") val createdAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
)
