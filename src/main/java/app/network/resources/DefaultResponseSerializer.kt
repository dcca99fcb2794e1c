/*
 * Serializes DefaultResponse, including throwError, which is a body property and not a constructor
 * parameter. Decoding fills message and error from their keys or with "". It then builds the
 * object and sets throwError only if that key was present. Encoding writes each field only when it
 * differs from what the constructor would produce, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.network.resources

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DefaultResponseSerializer : GeneratedSerializer<DefaultResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.DefaultResponse") {
            element("message", String.serializer().descriptor, isOptional = true)
            element("error", String.serializer().descriptor, isOptional = true)
            // throwError is listed as an element so that a decoded value can override the one
            // derived from error.
            element("throwError", Boolean.serializer().descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), Boolean.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): DefaultResponse {
        val decoder_ = decoder.beginStructure(descriptor)
        var message: String? = null
        var error: String? = null
        var throwError = false
        // Bits 1, 2 and 4 mark message, error and throwError; for example,
        // {"error":"x","throwError":false} leaves seen1 = 6.
        var seen1 = 0
        var done = false
        while (!done) {
            when (val index = decoder_.decodeElementIndex(descriptor)) {
                0 -> {
                    message = decoder_.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    error = decoder_.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    throwError = decoder_.decodeBooleanElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(descriptor)
        // Example: {"error":"x"} gives seen1 = 2, so message is "", error is "x" and throwError
        // stays true.
        return DefaultResponse(
            if ((seen1 and 1) != 0) message ?: "" else "",
            if ((seen1 and 2) != 0) error ?: "" else ""
        ).also {
            // Without a decoded value the property keeps its default, error.isNotEmpty()
            if ((seen1 and 4) != 0) it.throwError = throwError
        }
    }

    override fun serialize(encoder: Encoder, value: DefaultResponse) {
        val encoder_ = encoder.beginStructure(descriptor)
        if (encoder_.shouldEncodeElementDefault(descriptor, 0) || value.message != "") {
            encoder_.encodeStringElement(descriptor, 0, value.message)
        }
        if (encoder_.shouldEncodeElementDefault(descriptor, 1) || value.error != "") {
            encoder_.encodeStringElement(descriptor, 1, value.error)
        }
        // The default of throwError is derived, so it is compared with error.length > 0. With
        // error "x", a throwError of true is skipped and false is written.
        if (encoder_.shouldEncodeElementDefault(descriptor, 2) || value.throwError != (value.error.length > 0)) {
            encoder_.encodeBooleanElement(descriptor, 2, value.throwError)
        }
        encoder_.endStructure(descriptor)
    }
}
