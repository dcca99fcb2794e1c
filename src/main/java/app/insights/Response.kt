/*
 * Answer entry of a LocalCalneTec, mapped field for field to stored Response messages.
 */
package app.insights

data class Response(
    val id: Int,
    val text: String,
    val order: Int
)
