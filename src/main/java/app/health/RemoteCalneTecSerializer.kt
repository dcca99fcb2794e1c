/*
 * Reads and writes RemoteCalneTec by element index. The order of the seven-element descriptor
 * fixes the indices used in both directions. Deserialize starts every field at a default,
 * overwrites only the elements the input contains, then calls the constructor. Serialize skips any
 * element equal to its default unless the encoder asks for defaults. Four elements are nullable
 * and go through the nullable element calls. The response options list takes its serializer from
 * slot 4 of RemoteCalneTec's companion array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.health

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object RemoteCalneTecSerializer : GeneratedSerializer<RemoteCalneTec> {
    /**
     * All seven elements are flagged optional, so input may leave out any of them and the starting
     * values in deserialize apply.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.calnetec.RemoteCalneTec", this, 7).apply {
            addElement("current_value", true)
            addElement("item_order", true)
            addElement("key_name", true)
            addElement("name", true)
            addElement("response_options", true)
            addElement("source", true)
            addElement("survey_question_id", true)
        }

    /**
     * Entries follow descriptor order. The nullable wrappers here must match the decode calls,
     * where indices 0, 2, 4 and 6 use the nullable element methods.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = RemoteCalneTec.serializers
        return arrayOf(
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            String.serializer(),
            (serializers[4] as KSerializer<List<ResponseOption>>).nullable,
            String.serializer(),
            Int.serializer().nullable,
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): RemoteCalneTec {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = RemoteCalneTec.serializers
        // These starting values are what absent elements keep: null for the four nullable fields,
        // 0 for item order, and empty strings for name and source.
        var currentValue: String? = null
        var itemOrder = 0
        var keyName: String? = null
        var name = ""
        var responseOptions: List<ResponseOption>? = null
        var source = ""
        var surveyQuestionId: Int? = null
        var complete = true
        while (complete) {
            // Indices arrive in input order, not descriptor order. -1 ends the loop, and any index
            // outside 0 to 6 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    currentValue = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), currentValue,
                    )
                }
                1 -> {
                    itemOrder = composite.decodeIntElement(descriptor, 1)
                }
                2 -> {
                    keyName = composite.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(), keyName,
                    )
                }
                3 -> {
                    name = composite.decodeStringElement(descriptor, 3)
                }
                4 -> {
                    // The cast is unchecked, so slot 4 must hold a serializer for
                    // List<ResponseOption>; the current list is passed as the previous value.
                    responseOptions = composite.decodeNullableSerializableElement(
                        descriptor, 4, serializers[4] as KSerializer<List<ResponseOption>>, responseOptions,
                    )
                }
                5 -> {
                    source = composite.decodeStringElement(descriptor, 5)
                }
                6 -> {
                    surveyQuestionId = composite.decodeNullableSerializableElement(
                        descriptor, 6, Int.serializer(), surveyQuestionId,
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only name and item_order gives null currentValue, keyName,
        // responseOptions and surveyQuestionId, and an empty source.
        return RemoteCalneTec(
            currentValue = currentValue,
            itemOrder = itemOrder,
            keyName = keyName,
            name = name,
            responseOptions = responseOptions,
            source = source,
            surveyQuestionId = surveyQuestionId,
        )
    }

    override fun serialize(encoder: Encoder, value: RemoteCalneTec) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // For nullable elements the default is null, so a null field is written only when the
        // encoder asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.currentValue != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.currentValue,
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.itemOrder != 0) {
            composite.encodeIntElement(descriptor, 1, value.itemOrder)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.keyName != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 2, String.serializer(), value.keyName,
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.name != "") {
            composite.encodeStringElement(descriptor, 3, value.name)
        }
        // Example: responseOptions = emptyList() is not null, so it is written as an empty list;
        // only null is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.responseOptions != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 4, RemoteCalneTec.serializers[4] as KSerializer<List<ResponseOption>>,
                value.responseOptions,
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.source != "") {
            composite.encodeStringElement(descriptor, 5, value.source)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.surveyQuestionId != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 6, Int.serializer(), value.surveyQuestionId,
            )
        }

        composite.endStructure(descriptor)
    }
}
