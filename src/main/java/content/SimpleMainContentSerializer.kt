/*
 * Reads and writes MainContent as a structure of two optional strings, "description" at index 0
 * and "name" at index 1. serialize writes a string only when it is not empty or the encoder asks
 * for defaults. deserialize loops over the decoder's indices, stores each string in a local and
 * sets its mask bit. It then builds MainContent through its secondary constructor, which fills
 * unread fields with empty strings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package content

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SimpleMainContentSerializer : GeneratedSerializer<MainContent> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Simple.Content.MainContent") {
            element("description", String.serializer().descriptor, isOptional = true)
            element("name", String.serializer().descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: MainContent) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: String = `value`.component1()
        // An empty description counts as the default and is dropped unless defaults are requested,
        // so decoding the output gives back the same value.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != ""))) {
            output.encodeStringElement(descriptor, 0, elementData0)
        }

        var elementData1: String = `value`.component2()
        if ((output.shouldEncodeElementDefault(descriptor, 1) || (elementData1 != ""))) {
            output.encodeStringElement(descriptor, 1, elementData1)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): MainContent {
        var bitMask: Int = 0
        var local0: String? = null
        var local1: String? = null
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: MainContent
        while (true) {
            // Index -1 ends the loop; an index other than 0 or 1 throws UnknownFieldException.
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    // Bit 1 marks description and bit 2 marks name; for example, mask 3 keeps both
                    // decoded strings, while mask 1 leaves name empty.
                    bitMask = (bitMask or 1)
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask = (bitMask or 2)
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // A string that appears twice leaves its later value in the local, and its mask bit simply
        // stays set.
        value = MainContent(bitMask, local0, local1)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
