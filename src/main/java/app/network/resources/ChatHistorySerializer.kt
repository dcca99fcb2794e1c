/*
 * Converts ChatHistory to and from a kotlinx.serialization format using a descriptor with one
 * optional element: the V1 parent at index 0. The descriptor is built first and then registered
 * with BooleanHasher under "chat-history". Decoding substitutes V1 when the parent never appears.
 * Encoding leaves the parent out when it equals V1, unless the format asks for default values.
 * Both directions use ChatHistory.serializers[0] for the parent.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.BooleanHasher

/**
 * Serializer for [ChatHistory]
 */
object ChatHistorySerializer : GeneratedSerializer<ChatHistory> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.ChatHistory", this, 1).also {
            it.addElement("parent", isOptional = true)
        }

    /**
     * Object initializers run in declaration order, so descriptor is already assigned here.
     * Placing this block above the property would register null.
     */
    init {
        BooleanHasher.register("chat-history", descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ChatHistory.serializers[0])

    override fun deserialize(decoder: Decoder): ChatHistory {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: V1? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                // Any index other than 0 or the end marker -1 throws UnknownFieldException.
                0 -> parent = dec.decodeSerializableElement(descriptor, i, ChatHistory.serializers[0], parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return ChatHistory(parent ?: V1)
    }

    override fun serialize(encoder: Encoder, value: ChatHistory) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != V1)
            enc.encodeSerializableElement(descriptor, 0, ChatHistory.serializers[0], value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
