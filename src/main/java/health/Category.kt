/*
 * Groups local health documents under an id, name, type and sortOrder.
 */
package health

data class Category(
    val documents: List<LocalHealthDocument>,
    val id: Int,
    val name: String,
    val sortOrder: Int,
    val type: String,
)
