/*
 * Reads and writes ComplexContent as a structure of three optional elements: "main-content" and
 * "sub-content", both lists of Body encoded through the list serializers in
 * ComplexContent.serializers, and "title" as a string. serialize writes an element only when it
 * differs from its default or the encoder asks for defaults, so an all-default value becomes an
 * empty structure. deserialize collects the elements in whatever order the decoder yields them and
 * sets one mask bit per element. It then lets ComplexContent's secondary constructor default the
 * others.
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

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ComplexContentSerializer : GeneratedSerializer<ComplexContent> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Complex.Content") {
            // Element indices 0, 1 and 2 here must match the indices and mask bits used in
            // serialize, deserialize and childSerializers.
            element("main-content", ComplexContent.serializers[0]!!.descriptor, isOptional = true)
            element("sub-content", ComplexContent.serializers[1]!!.descriptor, isOptional = true)
            element("title", String.serializer().descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: ComplexContent) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: List<Body> = `value`.component1()
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != emptyList<Body>()))) {
            output.encodeSerializableElement(descriptor, 0,
                    ComplexContent.serializers[0] as KSerializer<List<Body>>, elementData0)
        }

        var elementData1: List<Body> = `value`.component2()
        // Sub content is checked on its own, so a value with only sub content writes element 1,
        // plus the title if that is not empty.
        if ((output.shouldEncodeElementDefault(descriptor, 1) || (elementData1 != emptyList<Body>()))) {
            output.encodeSerializableElement(descriptor, 1,
                    ComplexContent.serializers[1] as KSerializer<List<Body>>, elementData1)
        }

        var elementData2: String = `value`.component3()
        if ((output.shouldEncodeElementDefault(descriptor, 2) || (elementData2 != ""))) {
            output.encodeStringElement(descriptor, 2, elementData2)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): ComplexContent {
        var bitMask: Int = 0
        var local0: List<Body>? = null
        var local1: List<Body>? = null
        var local2: String? = null
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: ComplexContent
        while (true) {
            // Index -1 ends the loop, and an index outside 0 to 2 throws UnknownFieldException.
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0,
                            ComplexContent.serializers[0] as KSerializer<List<Body>>, local0)
                    bitMask = (bitMask or 1)
                }
                1 -> {
                    local1 = input.decodeSerializableElement(descriptor, 1,
                            ComplexContent.serializers[1] as KSerializer<List<Body>>, local1)
                    bitMask = (bitMask or 2)
                }
                2 -> {
                    local2 = input.decodeStringElement(descriptor, 2)
                    // Bits 1, 2 and 4 stand for main content, sub content and title; for example,
                    // input with main content and a title gives mask 5, so sub content defaults to
                    // an empty list.
                    bitMask = (bitMask or 4)
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        value = ComplexContent(bitMask, local0, local1, local2)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ComplexContent.serializers[0]!!, ComplexContent.serializers[1]!!, String.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
