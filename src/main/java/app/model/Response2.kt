/*
 * One selectable choice, whose text CalneTec matches against its stored value.
 */
package app.model

data class Response2(
    val id: Int,
    val text: String,
    val order: Int,
)
