/*
 * Reads and writes Item as a four-field structure whose indices 0 to 3 follow description, id,
 * itemName and riskTag, with item_name and risk_tag as the descriptor names. deserialize loops
 * over element indices until the decoder signals the end and falls back to each default for an
 * absent field. serialize omits fields equal to their defaults unless the encoder asks for them.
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

internal object ItemSerializer : GeneratedSerializer<Item> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.fenlerex.core.network.evaluation.RemoteEvaluation.Category.Item",
        ItemSerializer,
        4
    ).apply {
        // Every element is optional, so an object missing any of these keys still decodes.
        addElement("description", true)
        addElement("id", true)
        addElement("item_name", true)
        addElement("risk_tag", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): Item {
        var continueDecode = 1
        var string1: String? = null
        // The id starts at its default 0 instead of null, so no fallback is needed when id is
        // absent.
        var int = 0
        var string2: String? = null
        var string3: String? = null
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)

        while (continueDecode != 0) {
            // -1 ends the loop, and an index above 3 throws UnknownFieldException.
            when (val decodedElement = compositeDecoder.decodeElementIndex(serialDescriptor)) {
                -1 -> continueDecode = 0
                0 -> string1 = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                1 -> int = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                2 -> string2 = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                3 -> string3 = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                else -> throw UnknownFieldException(decodedElement)
            }
        }
        compositeDecoder.endStructure(serialDescriptor)

        // Example: input with only item_name X decodes to Item(description="", id=0, itemName="X",
        // riskTag="").
        return Item(
            description = string1 ?: "",
            id = int,
            itemName = string2 ?: "",
            riskTag = string3 ?: ""
        )
    }

    override fun serialize(encoder: Encoder, value: Item) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Example: Item(id=3) written with defaults off yields only the id element, because the
        // three empty strings match their defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.description != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.id != 0) {
            compositeEncoder.encodeIntElement(descriptor, 1, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.itemName != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.itemName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.riskTag != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.riskTag)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}
