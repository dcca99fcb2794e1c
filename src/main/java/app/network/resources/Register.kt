package app.network.resources

import kotlinx.serialization.Serializable

/**
 * Defaulting to User() lets a missing or null decoded parent still produce a value.
 */
@Serializable(with = RegisterSerializer::class)
data class Register(val parent: User = User()) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: User?) : this(if ((seen and 1) == 0 || parent == null) User() else parent)
}
