/*
 * Pairs a file's display name with its path as a value type.
 */
package app.documents

data class FileMetadata(
    val name: String,
    val path: String,
)
