/*
 * Summary resource under a specific survey Id; parent is required and has no default.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = SummarySerializer::class)
data class Summary(
    val parent: Id
)
