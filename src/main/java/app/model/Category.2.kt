package app.model

/**
 * Items keep their given order; sortOrder orders categories, not items.
 */
data class Category(
    val id: Int,
    val imageLink: String,
    val items: List<Item>,
    val sortOrder: Int,
    val title: String
)
