package app.model

/**
 * Represents a single response option to a question.
 */
data class Response(
    val id: Int,
    val text: String,
    val percentageSelected: Int,
)
