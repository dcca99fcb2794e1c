/*
 * Holds a complex recommendation, made of its content plus an integer id, and maps it to the app
 * model through toRecommendation. ComplexSerializer reads and writes it and gives any field the
 * input lacks its default.
 */
package content

import app.model.ContentBlock
import app.model.ContentItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ComplexSerializer::class)
public data class Complex(
    public val content: ComplexContent = ComplexContent(),
    @SerialName(value = "content_id")
    public val contentId: Int = 0
) : RecommendationContent {
    // Takes the decoder's bit mask of the fields it read; unread fields get their defaults
    public constructor(seen: Int, content: ComplexContent?, contentId: Int) : this(
        if ((seen and 1) == 0) ComplexContent() else content!!,
        if ((seen and 2) == 0) 0 else contentId
    )

    /**
     * Converts the main and sub content bodies to domain form in list order and keeps the title
     * and id as they are.
     */
    public override fun toRecommendation(): ContentItem = app.model.Complex(ContentBlock(content.component1().map { it.toDomain() },
            content.component2().map { it.toDomain() }, content.component3()), contentId)
}
