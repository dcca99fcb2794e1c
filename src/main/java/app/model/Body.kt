/*
 * Holds a list of name-and-description items together with one subtitle string.
 */
package app.model

data class Body(
    val items: List<BodyItem>,
    val subtitle: String
)
