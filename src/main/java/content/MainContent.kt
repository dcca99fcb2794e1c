package content

import kotlinx.serialization.Serializable

/**
 * Both fields default to empty strings, which the serializer leaves out when writing.
 */
@Serializable(with = SimpleMainContentSerializer::class)
public data class MainContent(
    public val description: String = "",
    public val name: String = ""
) {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    public constructor(seen: Int, description: String?, name: String?) : this(
        if ((seen and 1) == 0) "" else description!!,
        if ((seen and 2) == 0) "" else name!!
    )
}
