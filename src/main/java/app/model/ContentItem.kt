package app.model

/**
 * A recommendation's content: Complex, Simple or SingleMessage.
 */
sealed interface ContentItem
