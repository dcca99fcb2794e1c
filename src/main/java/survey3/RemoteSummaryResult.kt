/*
 * Holds a summary entry of category, id and years, encoded by RemoteSummaryResultSerializer.
 */
package survey3

import kotlinx.serialization.Serializable

@Serializable(with = RemoteSummaryResultSerializer::class)
data class RemoteSummaryResult(
    val category: String = "",
    val id: Int = 0,
    val years: Float = 0f
)
