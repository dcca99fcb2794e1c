/*
 * Immutable id, optional icon and display name for one review choice.
 */
package app.review

data class ReviewOption(
    val id: Int,
    val icon: FontResource?,
    val name: String,
)
