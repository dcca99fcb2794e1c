/*
 * Reads and writes ResponseOption as a two-element structure, with response_id at index 0 and
 * response_text at index 1, both optional. Deserialize starts from 0 and an empty string and
 * replaces only the elements that are present. Serialize leaves out values equal to those defaults
 * unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.health

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ResponseOptionSerializer : GeneratedSerializer<ResponseOption> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.calnetec.RemoteCalneTec.ResponseOption", this, 2).apply {
            addElement("response_id", true)
            addElement("response_text", true)
        }

    /**
     * The order matches the descriptor: an Int serializer for index 0 and a String serializer for
     * index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): ResponseOption {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var responseId = 0
        var responseText = ""
        var complete = true
        while (complete) {
            // -1 ends the structure, and an index beyond 1 throws UnknownFieldException. If an
            // element repeats, its last value wins.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> complete = false
                0 -> {
                    responseId = composite.decodeIntElement(descriptor, 0)
                }
                1 -> {
                    responseText = composite.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only response_text "Yes" gives responseId 0 and responseText "Yes".
        return ResponseOption(
            responseId = responseId,
            responseText = responseText,
        )
    }

    override fun serialize(encoder: Encoder, value: ResponseOption) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // Example: ResponseOption(0, "No") writes only response_text, and reading that back gives
        // an equal object.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.responseId != 0) {
            composite.encodeIntElement(descriptor, 0, value.responseId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.responseText != "") {
            composite.encodeStringElement(descriptor, 1, value.responseText)
        }

        composite.endStructure(descriptor)
    }
}
