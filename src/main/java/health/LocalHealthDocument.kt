/*
 * Holds one local health document's metadata, which is copied field by field into Document.
 */
package health

data class LocalHealthDocument(
    val comments: String,
    val id: Int,
    val name: String,
    val size: Long,
    val tags: String,
    val type: String,
)
