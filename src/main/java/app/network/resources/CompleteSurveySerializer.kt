/*
 * Serializes CompleteSurvey for Ktor Resources. Its descriptor carries the "complete" path segment
 * and one optional parent element, which is encoded with SurveySerializer. Decoding reads element
 * indices until DECODE_DONE, marks a decoded parent in seen1, and falls back to Survey() when none
 * was seen. Encoding leaves out a parent equal to Survey() unless the format asks for defaults.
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
internal object CompleteSurveySerializer : GeneratedSerializer<CompleteSurvey> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.Resources.V1.Survey.CompleteSurvey") {
            element("parent", SurveySerializer.descriptor, isOptional = true)
            // Ktor Resources reads this annotation and appends "complete" to the path built from
            // the parent chain.
            annotations = listOf(Resource("complete"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurveySerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): CompleteSurvey {
        val decoder_ = decoder.beginStructure(descriptor)
        var parent: Survey? = null
        // Bit 0 marks parent as decoded: 1 means the key was present, 0 means the default is used.
        var seen1 = 0
        var done = false
        while (!done) {
            when (val index = decoder_.decodeElementIndex(descriptor)) {
                0 -> {
                    // Passing the earlier parent lets a repeated key merge into the value decoded
                    // before it.
                    parent = decoder_.decodeSerializableElement(descriptor, 0, SurveySerializer, parent)
                    seen1 = seen1 or 1
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(descriptor)
        // seen1 == 1 means the decode above assigned parent, which is why the cast holds.
        return CompleteSurvey(
            if (seen1 == 1) parent as Survey else Survey()
        )
    }

    override fun serialize(encoder: Encoder, value: CompleteSurvey) {
        val encoder_ = encoder.beginStructure(descriptor)
        // With defaults off, CompleteSurvey(Survey()) encodes as an empty structure and decodes
        // back to the same value.
        if (encoder_.shouldEncodeElementDefault(descriptor, 0) || value.parent != Survey()) {
            encoder_.encodeSerializableElement(descriptor, 0, SurveySerializer, value.parent)
        }
        encoder_.endStructure(descriptor)
    }
}
