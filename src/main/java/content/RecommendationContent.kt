/*
 * Declares the one conversion that every server recommendation shape must provide, into a
 * ContentItem.
 */
package content

import app.model.ContentItem

/**
 * A recommendation's content as the server sends it (Simple, Complex or SingleMessage), mapped to
 * the app's ContentItem.
 */
interface RecommendationContent {
    fun toRecommendation(): ContentItem
}
