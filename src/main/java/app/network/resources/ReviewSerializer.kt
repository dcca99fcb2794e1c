/*
 * Serializes Review with the "review" path segment and one optional parent element, whose
 * serializer is Review.serializers[0]. Decoding loops over element indices until DECODE_DONE and
 * records a decoded parent in seen1. When no parent was decoded, the result falls back to V1.
 * Encoding leaves out a parent equal to V1 unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ReviewSerializer : GeneratedSerializer<Review> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.Resources.V1.Review") {
            // The element serializer comes from Review's companion, so the descriptor,
            // childSerializers, deserialize and serialize all use the same one.
            element("parent", Review.serializers[0].descriptor, isOptional = true)
            annotations = listOf(Resource("review"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Review.serializers[0])

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): Review {
        val decoder_ = decoder.beginStructure(descriptor)
        var parent: V1? = null
        var seen1 = 0
        var done = false
        while (!done) {
            when (val index = decoder_.decodeElementIndex(descriptor)) {
                0 -> {
                    parent = decoder_.decodeSerializableElement(descriptor, 0, Review.serializers[0], parent)
                    seen1 = seen1 or 1
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(descriptor)
        // Example: an empty structure leaves seen1 at 0 and gives Review(V1).
        return Review(
            if (seen1 == 1) parent as V1 else V1
        )
    }

    override fun serialize(encoder: Encoder, value: Review) {
        val encoder_ = encoder.beginStructure(descriptor)
        // With defaults off, Review(V1) encodes as an empty structure, which decodes back to the
        // same value.
        if (encoder_.shouldEncodeElementDefault(descriptor, 0) || value.parent != V1) {
            encoder_.encodeSerializableElement(descriptor, 0, Review.serializers[0], value.parent)
        }
        encoder_.endStructure(descriptor)
    }
}
