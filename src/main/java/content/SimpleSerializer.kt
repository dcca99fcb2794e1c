/*
 * Reads and writes Simple as a structure of an optional nested "content" element, encoded by
 * SimpleContentSerializer, and an optional integer "content_id". serialize compares the content
 * with a fresh Content() and the id with 0, and skips whichever matches unless the encoder asks
 * for defaults. deserialize reads whichever elements appear and records them as bits 1 and 2 of a
 * mask. It passes the mask, with the locals, to Simple's mask constructor.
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
public object SimpleSerializer : GeneratedSerializer<Simple> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Simple") {
            element("content", SimpleContentSerializer.descriptor, isOptional = true)
            element("content_id", Int.serializer().descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: Simple) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: Content = `value`.component1()
        // A new Content() is built on each call for this comparison; content equal to it is left
        // out unless defaults are requested.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != Content()))) {
            output.encodeSerializableElement(descriptor, 0,
                    content.SimpleContentSerializer, elementData0)
        }

        var elementData1: Int = `value`.component2()
        if ((output.shouldEncodeElementDefault(descriptor, 1) || (elementData1 != 0))) {
            output.encodeIntElement(descriptor, 1, elementData1)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Simple {
        var bitMask: Int = 0
        var local0: Content? = null
        // Int cannot be null, so the id starts at 0; bit 2 of the mask tells Simple whether a
        // value was actually read.
        var local1: Int = 0
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Simple
        while (true) {
            // Index -1 ends the loop; any index but 0 or 1 throws UnknownFieldException.
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    // The current local is passed as the previous value, and the decoded result is
                    // cast to Content.
                    local0 = (input.decodeSerializableElement(descriptor, 0,
                            SimpleContentSerializer, local0) as Content)
                    bitMask = (bitMask or 1)
                }
                1 -> {
                    local1 = input.decodeIntElement(descriptor, 1)
                    bitMask = (bitMask or 2)
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // The mask tells Simple which fields were read. local0 is still null whenever bit 1
        // is unset.
        value = Simple(bitMask, local0, local1)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(content.SimpleContentSerializer, Int.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
