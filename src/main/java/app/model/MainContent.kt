/*
 * Pairs a description with a name; Content holds a list of these.
 */
package app.model

data class MainContent(
    val description: String,
    val name: String
)
