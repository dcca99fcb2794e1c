/*
 * Reads and writes RemoteMessage under seven JSON keys. It implements the internal
 * GeneratedSerializer interface, which is why visibility errors are suppressed for this file.
 * deserialize() accepts keys in any order, records which ones were present in a bit mask, and
 * passes that mask to RemoteMessage. serialize() leaves out any field still at its default value,
 * unless the encoder is set to encode defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RemoteMessageSerializer : GeneratedSerializer<RemoteMessage> {
    /**
     * Each element is marked optional, so a missing key is not an error here. Positions 0 to 6 are
     * the indices that decodeElementIndex returns below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.message.RemoteMessage", this, 7).apply {
            addElement("ai_content_id", true)
            addElement("created_at", true)
            addElement("id", true)
            addElement("message", true)
            addElement("sender", true)
            addElement("liked", true)
            addElement("disliked", true)
        }

    /**
     * Entries follow the descriptor order; only ai_content_id (index 0) accepts JSON null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
    )

    /**
     * Fields that are absent keep these starting values: id 0, both booleans false, and the
     * strings null.
     */
    override fun deserialize(decoder: Decoder): RemoteMessage = decoder.decodeStructure(descriptor) {
        var aiContentId: Int? = null
        var id: Int = 0
        var createdAt: String? = null
        var sender: String? = null
        var message: String? = null
        var disliked = false
        var liked = false
        // Bit i is set when element i is read. For example, a JSON object that has only id and
        // message gives 0x04 | 0x08 = 0x0C.
        var bitMask = 0
        var isProcessing = true
        while (isProcessing) {
            when (val index = decodeElementIndex(descriptor)) {
                // DECODE_DONE signals the end of the object and is the only way out of the loop.
                CompositeDecoder.DECODE_DONE -> isProcessing = false
                0 -> {
                    // The previous value is passed as the old value, and an explicit JSON null
                    // stores null while still setting bit 0x01.
                    aiContentId = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), aiContentId)
                    bitMask = bitMask or 0x01
                }

                1 -> {
                    createdAt = decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0x02
                }

                2 -> {
                    id = decodeIntElement(descriptor, 2)
                    bitMask = bitMask or 0x04
                }

                3 -> {
                    message = decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 0x08
                }

                4 -> {
                    sender = decodeStringElement(descriptor, 4)
                    bitMask = bitMask or 0x10
                }

                5 -> {
                    liked = decodeBooleanElement(descriptor, 5)
                    bitMask = bitMask or 0x20
                }

                6 -> {
                    disliked = decodeBooleanElement(descriptor, 6)
                    bitMask = bitMask or 0x40
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The constructor receives the mask together with the values, so it can tell which fields
        // were present.
        RemoteMessage(
            bitMask = bitMask,
            aiContentId = aiContentId,
            createdAt = createdAt,
            id = id,
            message = message,
            sender = sender,
            liked = liked,
            disliked = disliked,
        )
    }

    override fun serialize(encoder: Encoder, value: RemoteMessage) = encoder.encodeStructure(descriptor) {
        // shouldEncodeElementDefault returns true when the encoder is configured to encode
        // defaults. Otherwise each element is written only when it differs from its default, so
        // under a default Json setup id 0, empty strings and false flags are omitted.
        if (shouldEncodeElementDefault(descriptor, 0) || value.aiContentId != null) {
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.aiContentId)
        }
        // An empty createdAt is omitted unless defaults are being encoded.
        if (shouldEncodeElementDefault(descriptor, 1) || value.createdAt != "") {
            encodeStringElement(descriptor, 1, value.createdAt)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.id != 0) {
            encodeIntElement(descriptor, 2, value.id)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.message != "") {
            encodeStringElement(descriptor, 3, value.message)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.sender != "") {
            encodeStringElement(descriptor, 4, value.sender)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.liked) {
            encodeBooleanElement(descriptor, 5, value.liked)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.disliked) {
            encodeBooleanElement(descriptor, 6, value.disliked)
        }
    }

    /**
     * RemoteMessage has no type parameters, so this array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
