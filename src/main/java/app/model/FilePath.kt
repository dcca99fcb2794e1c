/*
 * Wraps one string in its own type, distinct from plain strings.
 */
package app.model

data class FilePath(
    val value: String,
)
