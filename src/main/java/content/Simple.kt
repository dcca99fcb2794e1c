package content

import app.model.ContentItem
import kotlinx.serialization.Serializable

@Serializable
data class Simple(
    val content: Content = Content(),
    val contentId: Int = 0
) : RecommendationContent {
    /**
     * Each mainContent entry keeps only its description and name, an empty list gives empty
     * content, and contentId passes through unchanged.
     */
    override fun toRecommendation(): ContentItem {
        return content.Simple(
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
