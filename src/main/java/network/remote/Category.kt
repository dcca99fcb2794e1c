/*
 * Holds one remote category with its nested items, and CategorySerializer encodes and decodes it;
 * every property has a default, so an absent field can still be built.
 */
package network.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CategorySerializer::class)
internal data class Category(
    val id: Int = 0,
    val imageLink: String = "",
    val items: List<Item> = emptyList(),
    val sortOrder: Int = 0,
    val title: String = ""
) {
    companion object {
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ListSerializer(ItemSerializer),
            null,
            null
        )
    }
}
