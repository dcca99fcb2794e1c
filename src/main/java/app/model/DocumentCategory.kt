/*
 * Groups health documents under a named, sortable category with a type string.
 */
package app.model

data class DocumentCategory(
    val documents: List<HealthDocument>,
    val id: Int,
    val name: String,
    val sortOrder: Int,
    val type: String,
)
