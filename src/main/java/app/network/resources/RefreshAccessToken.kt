package app.network.resources

import kotlinx.serialization.Serializable

/**
 * The default User() is the value the serializer compares against when deciding to omit parent.
 */
@Serializable(with = RefreshAccessTokenSerializer::class)
data class RefreshAccessToken(val parent: User = User()) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: User?) : this(if ((seen and 1) == 0 || parent == null) User() else parent)
}
