package content

import kotlinx.serialization.Serializable

/**
 * Both fields default to empty strings, which the serializer leaves out when writing.
 */
@Serializable(with = ComplexBodyItemSerializer::class)
public data class BodyItem(
    public val name: String = "",
    public val description: String = ""
) {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    public constructor(seen: Int, name: String?, description: String?) : this(
        if ((seen and 1) == 0) "" else name!!,
        if ((seen and 2) == 0) "" else description!!
    )
}
