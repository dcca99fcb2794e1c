/*
 * Serializes Id with the {surveyId} path template and a parent element encoded by
 * SurveySerializer. surveyId is required and always written. parent is optional: it defaults to
 * Survey() and is skipped when equal to it, unless the format asks for defaults. Decoding records
 * seen elements in seen1 and raises a missing-field error if surveyId never arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SurveyIdSerializer : GeneratedSerializer<Id> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.Resources.V1.Survey.Id") {
            element("surveyId", Int.serializer().descriptor)
            element("parent", SurveySerializer.descriptor, isOptional = true)
            // Ktor Resources fills {surveyId} from the element of the same name, so the template
            // and the element name must stay in step.
            annotations = listOf(Resource("{surveyId}"))
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), SurveySerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): Id {
        val decoder_ = decoder.beginStructure(descriptor)
        // 0 only holds the place; the check after the loop rejects input that never set it.
        var surveyId = 0
        var parent: Survey? = null
        // Bit 1 is surveyId and bit 2 is parent; for example, {"surveyId":7} leaves seen1 = 1, so
        // parent becomes Survey().
        var seen1 = 0
        var done = false
        while (!done) {
            when (val index = decoder_.decodeElementIndex(descriptor)) {
                0 -> {
                    surveyId = decoder_.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    parent = decoder_.decodeSerializableElement(descriptor, 1, SurveySerializer, parent)
                    seen1 = seen1 or 2
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(descriptor)
        // "surveyId" has no default, so it must have been decoded
        if ((seen1 and 1) != 1) throwMissingFieldException(seen1, 1, descriptor)
        return Id(
            surveyId,
            if ((seen1 and 2) != 0) parent as Survey else Survey()
        )
    }

    override fun serialize(encoder: Encoder, value: Id) {
        val encoder_ = encoder.beginStructure(descriptor)
        // Written every time, matching the required element in the descriptor.
        encoder_.encodeIntElement(descriptor, 0, value.surveyId)
        if (encoder_.shouldEncodeElementDefault(descriptor, 1) || value.parent != Survey()) {
            encoder_.encodeSerializableElement(descriptor, 1, SurveySerializer, value.parent)
        }
        encoder_.endStructure(descriptor)
    }
}
