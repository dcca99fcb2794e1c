/*
 * Names one subcategory item with its id, prompt id and sort order, which Recommendation sorts by.
 */
package app.model

data class Subcategory(
    val id: Int,
    val itemName: String,
    val promptId: Int,
    val sortOrder: Int
)
