/*
 * Decodes a token refresh reply, with missing fields left as empty strings.
 */
package app.network.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshAccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String = "",
    @SerialName("refresh_token")
    val refreshToken: String = "",
    val error: String = "",
) {
    /**
     * True whenever the reply carries any error text.
     */
    val throwException: Boolean = error.isNotEmpty()
}
