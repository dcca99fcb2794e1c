package app.model

/**
 * A source identified by a numeric question id.
 */
data class QuestionIdentifier(
    override val name: String,
    val questionId: Int,
) : Named
