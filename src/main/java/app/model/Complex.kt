/*
 * Wraps a ContentBlock and an integer id as one kind of ContentItem.
 */
package app.model

data class Complex(
    val content: ContentBlock,
    val contentId: Int
) : ContentItem
