/*
 * Reads and writes Content as a structure with one optional element, "main-content", a list of
 * MainContent whose serializer comes from Content.childSerializers[0]. serialize writes the list
 * unless it is empty and the encoder does not ask for defaults. deserialize reads the list if it
 * is present and passes it, together with a one-bit mask, to Content's mask constructor.
 * SimpleSerializer calls this object for its content field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package content

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SimpleContentSerializer : GeneratedSerializer<Content> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.recomendation.RemoteRecommendation.Type.Simple.Content") {
            element("main-content", Content.childSerializers[0]!!.descriptor, isOptional = true)
        }

    public override fun serialize(encoder: Encoder, `value`: Content) {
        var output: CompositeEncoder = encoder.beginStructure(descriptor)
        var elementData0: List<MainContent> = `value`.component1()
        if ((output.shouldEncodeElementDefault(descriptor, 0) || (elementData0 != emptyList<MainContent>()))) {
            output.encodeSerializableElement(descriptor, 0, Content.childSerializers[0] as KSerializer<List<MainContent>>,
                    elementData0)
        }

        output.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): Content {
        var bitMask: Int = 0
        var local0: List<MainContent>? = null
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var value: Content
        while (true) {
            // Index -1 ends the loop; any index but 0 throws UnknownFieldException.
            var index: Int = input.decodeElementIndex(descriptor)
            when(index) {
                -1 -> break
                0 -> {
                    local0 = input.decodeSerializableElement(descriptor, 0,
                            Content.childSerializers[0] as KSerializer<List<MainContent>>, local0)
                    // With a single element, assigning 1 gives the same mask as or-ing it in; the
                    // mask stays 0 when the element never appears.
                    bitMask = 1
                }
                else -> throw (UnknownFieldException(index))
            }
        }
        // On mask 0, local0 is still null, and Content receives it together with that mask.
        value = Content(bitMask, local0)
        input.endStructure(descriptor)
        return value
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Content.childSerializers[0]!!)

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
