package app.network.resources

import kotlinx.serialization.Serializable

/**
 * The Invitation() default matches the comparison ConversionSerializer makes when deciding to omit
 * parent.
 */
@Serializable(with = ConversionSerializer::class)
data class Conversion(val parent: Invitation = Invitation()) {
    
    // Used by the serializer; seen is the bitmask of decoded fields
    constructor(seen: Int, parent: Invitation?) : this(if ((seen and 1) == 0 || parent == null) Invitation() else parent)
}
