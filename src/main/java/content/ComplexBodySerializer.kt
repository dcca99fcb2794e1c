/*
 * Reads and writes Body as a structure whose element 0 carries the item list under the wire name
 * "description" and whose element 1 carries the subtitle under "name". Both elements are optional:
 * serialize leaves out an empty list or an empty string unless the encoder asks for defaults.
 * deserialize marks each element it reads in a bit mask, and Body's secondary constructor uses
 * that mask to default the rest. The list serializer comes from Body.serializers[0], which wraps
 * ComplexBodyItemSerializer, so each item is handled there.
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
public object ComplexBodySerializer : GeneratedSerializer<Body> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Complex.Content.Body") {
            element("description", Body.serializers[0]!!.descriptor, isOptional = true)
            element("name", String.serializer().descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: Body) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: List<BodyItem> = `value`.component1()
        // A list is compared with emptyList() by content, so a Body with no items omits element 0
        // entirely.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != emptyList<BodyItem>()))) {
            output.encodeSerializableElement(descriptor, 0, Body.serializers[0] as KSerializer<List<BodyItem>>, elementData0)
        }

        var elementData1: String = `value`.component2()
        if ((output.shouldEncodeElementDefault(descriptor, 1) || (elementData1 != ""))) {
            output.encodeStringElement(descriptor, 1, elementData1)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Body {
        var bitMask: Int = 0
        var local0: List<BodyItem>? = null
        var local1: String? = null
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Body
        while (true) {
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    // The list read so far is passed as the previous value, and bit 1 records that
                    // the items element was present even when the list is empty.
                    local0 = input.decodeSerializableElement(descriptor, 0, Body.serializers[0] as KSerializer<List<BodyItem>>, local0)
                    bitMask = (bitMask or 1)
                }
                1 -> {
                    local1 = input.decodeStringElement(descriptor, 1)
                    bitMask = (bitMask or 2)
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // With mask 0, for example from an empty structure, Body falls back to no items and an
        // empty subtitle.
        value = Body(bitMask, local0, local1)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Body.serializers[0]!!, String.serializer())

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
