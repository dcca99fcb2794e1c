package content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Missing mainContent in input decodes to an empty list.
 */
@Serializable(with = SimpleContentSerializer::class)
data class Content(
    val mainContent: List<MainContent> = listOf(),
) {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    constructor(seen: Int, mainContent: List<MainContent>?) : this(if ((seen and 1) == 0) listOf() else mainContent!!)

    companion object {
        /**
         * Slot 0 serves the "main-content" list.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(SimpleMainContentSerializer))
    }
}
