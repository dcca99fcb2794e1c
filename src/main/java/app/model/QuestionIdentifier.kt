/*
 * A Named source carrying a question id, which CalneTec exposes as questionId.
 */
package app.model

data class QuestionIdentifier(
    private val name: String,
    val questionId: Int,
) : Named {
    override fun getName(): String = name
}
