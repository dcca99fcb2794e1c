/*
 * Wraps a Content and an integer id as one kind of ContentItem.
 */
package app.model

data class Simple(
    val content: Content,
    val contentId: Int
) : ContentItem
