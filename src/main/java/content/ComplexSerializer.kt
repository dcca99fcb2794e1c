/*
 * Reads and writes Complex as a structure of an optional nested "content" element, handled by
 * ComplexContentSerializer, and an optional integer "content_id". serialize omits content equal to
 * a fresh ComplexContent() and an id of 0 unless the encoder asks for defaults. deserialize reads
 * the elements into locals and records each one in a bit mask. It passes the mask to Complex's
 * secondary constructor, which substitutes defaults for the missing ones.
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
public object ComplexSerializer : GeneratedSerializer<Complex> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Complex") {
            element("content", ComplexContentSerializer.descriptor, isOptional = true)
            element("content_id", Int.serializer().descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: Complex) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: ComplexContent = `value`.component1()
        // This uses data-class equality, so content with two empty lists and an empty title counts
        // as the default and is left out.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != ComplexContent()))) {
            output.encodeSerializableElement(descriptor, 0, content.ComplexContentSerializer, elementData0)
        }

        var elementData1: Int = `value`.component2()
        if ((output.shouldEncodeElementDefault(descriptor, 1) || (elementData1 != 0))) {
            output.encodeIntElement(descriptor, 1, elementData1)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Complex {
        var bitMask: Int = 0
        var local0: ComplexContent? = null
        // The id local starts at 0 because Int cannot be null; bit 2 of the mask, not this value,
        // decides whether the constructor uses it.
        var local1: Int = 0
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Complex
        while (true) {
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    local0 = (input.decodeSerializableElement(descriptor, 0, ComplexContentSerializer, local0) as ComplexContent)
                    bitMask = (bitMask or 1)
                }
                1 -> {
                    local1 = input.decodeIntElement(descriptor, 1)
                    bitMask = (bitMask or 2)
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // Mask 2, from an input carrying only content_id, yields an empty ComplexContent with the
        // decoded id.
        value = Complex(bitMask, local0, local1)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(content.ComplexContentSerializer, Int.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
