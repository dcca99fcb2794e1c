/*
 * Holds one item's id, name, description and risk tag as one immutable value.
 */
package app.model

data class Item(
    val description: String,
    val id: Int,
    val itemName: String,
    val riskTag: String
)
