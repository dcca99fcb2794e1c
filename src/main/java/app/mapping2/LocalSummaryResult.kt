/*
 * Holds one summary result: an id, a category and a Float year count.
 */
package app.mapping2

internal data class LocalSummaryResult(
    val id: Int,
    val category: String,
    val years: Float,
)
