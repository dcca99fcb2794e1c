/*
 * Pairs a name with a description; Body holds a list of these.
 */
package app.model

data class BodyItem(
    val name: String,
    val description: String
)
