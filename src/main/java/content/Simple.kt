/*
 * Holds recommendation content with its content id and converts it to the app model, copying each
 * main-content entry's name and description into app.model.MainContent. Decoding goes through
 * SimpleSerializer instead of a generated serializer.
 */
package content

import app.model.ContentItem
import kotlinx.serialization.Serializable

/**
 * SimpleSerializer builds instances through the mask constructor. For example, seen = 2 keeps
 * contentId and resets content to Content(), while a mask with the 1 bit set requires a non-null
 * content.
 */
@Serializable(with = SimpleSerializer::class)
data class Simple(
    val content: Content = Content(),
    val contentId: Int = 0
) : RecommendationContent {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    constructor(seen: Int, content: Content?, contentId: Int) : this(
        if ((seen and 1) == 0) Content() else content!!,
        if ((seen and 2) == 0) 0 else contentId
    )

    override fun toRecommendation(): ContentItem {
        return app.model.Simple(
            content = app.model.Content(
                mainContent = content.mainContent.map {
                    app.model.MainContent(
                        description = it.description,
                        name = it.name,
                    )
                }
            ),
            contentId = contentId
        )
    }
}
