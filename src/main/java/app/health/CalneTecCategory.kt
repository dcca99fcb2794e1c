/*
 * Holds one category of remote items with its sort order, and sends serialization through
 * RemoteCalneTecCategorySerializer. The companion array supplies the list serializer for the third
 * element.
 */
package app.health

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = RemoteCalneTecCategorySerializer::class)
data class CalneTecCategory(
    val category: String = "",
    val categoryOrder: Int = 0,
    val items: List<RemoteCalneTec> = emptyList(),
) {
    // Uses the serialized type's short name.
    override fun toString(): String =
        "Category(category=" + category + ", categoryOrder=" + categoryOrder + ", items=" + items + ")"

    companion object {
        /**
         * Slots follow element order. Only slot 2 (items) needs a stored serializer, and the nulls
         * stand for the two primitive elements.
         */
        internal val serializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ListSerializer(RemoteCalneTecSerializer),
        )
    }
}
