/*
 * Holds one message string for SingleMessage; toString labels it Content, not MessageContent.
 */
package app.model

data class MessageContent(
    val message: String
) {
    override fun toString(): String = "Content(message=$message)"
}
