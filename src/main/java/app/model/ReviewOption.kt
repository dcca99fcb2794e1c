/*
 * Holds one review option's id, label, image link and sort order.
 */
package app.model

data class ReviewOption(
    val id: Int,
    val imageLink: String,
    val label: String,
    val sortOrder: Int
)
