package app.network.resources

import kotlinx.serialization.Serializable

/**
 * Parent is never null: decoding without it yields User().
 */
@Serializable(with = VerifySerializer::class)
data class Verify(val parent: User = User()) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: User?) : this(if ((seen and 1) == 0 || parent == null) User() else parent)
}
