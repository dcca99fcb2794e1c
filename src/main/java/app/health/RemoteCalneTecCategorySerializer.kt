/*
 * Converts CalneTecCategory to and from a structured format, element by element and by index. The
 * descriptor declares three optional elements. Deserialize loops over the indices the decoder
 * reports and builds the object, using defaults for any element that is missing. Serialize writes
 * an element only when it differs from its default or when the format asks for defaults. The items
 * element on both sides uses the list serializer held in slot 2 of CalneTecCategory's companion
 * array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.health

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object RemoteCalneTecCategorySerializer : GeneratedSerializer<CalneTecCategory> {
    /**
     * The order of addElement calls fixes indices 0 to 2 for both methods, and the true flag makes
     * each element optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.calnetec.RemoteCalneTec.Category", this, 3).apply {
            addElement("category", true)
            addElement("category_order", true)
            addElement("items", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
        CalneTecCategory.serializers[2]!!,
    )

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): CalneTecCategory {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = CalneTecCategory.serializers
        var category = ""
        var categoryOrder = 0
        // Items stays null until its element is read, so a missing items element ends up as an
        // empty list; the current value is passed along as the previous value.
        var items: List<RemoteCalneTec>? = null
        var complete = true
        while (complete) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    category = composite.decodeStringElement(descriptor, 0)
                }
                1 -> {
                    categoryOrder = composite.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    items = composite.decodeSerializableElement(
                        descriptor, 2, serializers[2] as KSerializer<List<RemoteCalneTec>>, items,
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CalneTecCategory(
            category = category,
            categoryOrder = categoryOrder,
            items = items ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: CalneTecCategory) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.category != "") {
            composite.encodeStringElement(descriptor, 0, value.category)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.categoryOrder != 0) {
            composite.encodeIntElement(descriptor, 1, value.categoryOrder)
        }
        // Example: items = emptyList() is skipped unless defaults are requested, and decoding
        // restores the empty list.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.items != emptyList<RemoteCalneTec>()) {
            composite.encodeSerializableElement(
                descriptor, 2, CalneTecCategory.serializers[2] as KSerializer<List<RemoteCalneTec>>, value.items,
            )
        }

        composite.endStructure(descriptor)
    }
}
