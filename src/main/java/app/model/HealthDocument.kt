package app.model

/**
 * Tags and comments are single strings, not lists.
 */
data class HealthDocument(
    val comments: String,
    val id: Int,
    val name: String,
    val size: Long,
    val tags: String,
    val type: String,
) {
    /** The name a document's row (app.onboarding.ContentSlotLambda 2) shows. */
    val documentName: String get() = name
}
