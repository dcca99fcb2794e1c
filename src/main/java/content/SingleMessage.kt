/*
 * Decodes a single-message recommendation whose content holds one message string, reading the id
 * from the content_id key, and converts it to app.model.SingleMessage.
 */
package content

import app.model.ContentItem
import app.model.MessageContent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.SingleMessage")
data class SingleMessage(
    val content: Content = Content(),
    @SerialName(value = "content_id")
    val contentId: Int = 0
) :RecommendationContent {
    /**
     * Wraps the message in MessageContent and passes contentId through unchanged; a missing
     * message decodes to an empty string.
     */
    override fun toRecommendation(): ContentItem {
        return app.model.SingleMessage(MessageContent(content.message), contentId)
    }

    @Serializable
    @SerialName("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.SingleMessage.Content")
    data class Content(
        val message: String = ""
    )
}
