/*
 * Holds one remote item, each field defaulting to zero or an empty string.
 */
package network.remote

import kotlinx.serialization.Serializable

@Serializable(with = ItemSerializer::class)
internal data class Item(
    val description: String = "",
    val id: Int = 0,
    val itemName: String = "",
    val riskTag: String = ""
)
