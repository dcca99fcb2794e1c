/*
 * Holds an id, name, type string and sort order for one type entry.
 */
package app.model

data class TypeInfo(
    val id: Int,
    val name: String,
    val type: String,
    val sortOrder: Int,
)
