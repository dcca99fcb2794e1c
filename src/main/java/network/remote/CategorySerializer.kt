/*
 * Reads and writes Category as a five-field structure, mapping id, imageLink, items, sortOrder and
 * title to element indices 0 to 4 and to the snake_case names in the descriptor. deserialize pulls
 * indices until the decoder reports the end and falls back to each constructor default for an
 * absent field, while serialize writes a field only when it differs from that default or the
 * encoder asks for defaults. The items list goes through Category.childSerializers, so nested
 * items are handled by ItemSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package network.remote

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object CategorySerializer : GeneratedSerializer<Category> {
    /**
     * The element count 5 and the addElement order fix the index each field uses in deserialize
     * and serialize, so adding or reordering a field means changing all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenlerex.core.network.evaluation.RemoteEvaluation.Category",
        CategorySerializer,
        5
    ).apply {
        // The true flag marks each element optional, so a missing key is not an error and the
        // field keeps its default.
        addElement("id", true)
        addElement("image_link", true)
        addElement("items", true)
        addElement("sort_order", true)
        addElement("title", true)
    }

    /**
     * Index 2 must stay the list serializer from Category.childSerializers, since the !! throws if
     * that slot is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer(),
        Category.childSerializers[2]!!,
        Int.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): Category {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        val kSerializerArray = Category.childSerializers
        var integer1: Int? = null
        var integer2: Int? = null
        var continueDecode = 1
        var string1: String? = null
        var list: List<Item>? = null
        var string2: String? = null
        // decodeElementIndex returns -1 once the structure is exhausted, and any index outside
        // 0..4 throws UnknownFieldException.
        while (continueDecode != 0) {
            when (val decodedElement = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> continueDecode = 0
                0 -> integer1 = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                1 -> string1 = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                // Decodes the nested array through the ListSerializer(ItemSerializer) held at
                // index 2.
                2 -> list = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    2,
                    kSerializerArray[2]!!,
                    list
                ) as List<Item>
                3 -> integer2 = compositeDecoder.decodeIntElement(serialDescriptor, 3)
                4 -> string2 = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                else -> throw UnknownFieldException(decodedElement)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)

        // Example: input holding only id 5 and title A gives Category(id=5, imageLink="",
        // items=[], sortOrder=0, title="A").
        return Category(
            id = integer1 ?: 0,
            imageLink = string1 ?: "",
            items = list ?: emptyList(),
            sortOrder = integer2 ?: 0,
            title = string2 ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: Category) {
        val boneSerializerDesc = descriptor
        val compositeEncoder = encoder.beginStructure(boneSerializerDesc)
        with(compositeEncoder) {

        // Each check skips a value equal to its constructor default unless the encoder is set to
        // write defaults, so id 0 and an empty items list are left out and decoding the result
        // restores them.
        if (shouldEncodeElementDefault(boneSerializerDesc, 0) || value.id != 0) {
            encodeIntElement(boneSerializerDesc, 0, value.id)
        }
        if (shouldEncodeElementDefault(boneSerializerDesc, 1) || value.imageLink != "") {
            encodeStringElement(boneSerializerDesc, 1, value.imageLink)
        }
        if (shouldEncodeElementDefault(boneSerializerDesc, 2) || value.items != emptyList<Item>()) {
            encodeSerializableElement(
                boneSerializerDesc,
                2,
                Category.childSerializers[2] as KSerializer<List<Item>>,
                value.items
            )
        }
        if (shouldEncodeElementDefault(boneSerializerDesc, 3) || value.sortOrder != 0) {
            encodeIntElement(boneSerializerDesc, 3, value.sortOrder)
        }
        if (shouldEncodeElementDefault(boneSerializerDesc, 4) || value.title != "") {
            encodeStringElement(boneSerializerDesc, 4, value.title)
        }
        endStructure(boneSerializerDesc)

        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
