/*
 * Wraps a MessageContent and an integer id as one kind of ContentItem.
 */
package app.model

data class SingleMessage(
    val content: MessageContent,
    val contentId: Int
) : ContentItem
