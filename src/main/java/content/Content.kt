package content

import kotlinx.serialization.Serializable

/**
 * Missing mainContent in input decodes to an empty list.
 */
@Serializable
data class Content(
    val mainContent: List<ContentItem> = listOf(),
)
