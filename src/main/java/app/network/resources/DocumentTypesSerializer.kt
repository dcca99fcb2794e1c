/*
 * Maps DocumentTypes to and from kotlinx.serialization formats through a descriptor holding one
 * optional element, the V1 parent. After the descriptor is built, it is registered with
 * BooleanHasher under "document_types". Decoding reads elements until decodeElementIndex returns
 * -1, and falls back to V1 if the parent was absent. Encoding emits the parent only when it is not
 * V1 or the format requests defaults, always through DocumentTypes.serializers[0].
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
 * Serializer for [DocumentTypes]
 */
object DocumentTypesSerializer : GeneratedSerializer<DocumentTypes> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.DocumentTypes", this, 1).also {
            it.addElement("parent", isOptional = true)
        }

    /**
     * Relies on declaration order: descriptor is initialized above, so this block sees the
     * finished descriptor rather than null.
     */
    init {
        BooleanHasher.register("document_types", descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(DocumentTypes.serializers[0])

    override fun deserialize(decoder: Decoder): DocumentTypes {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: V1? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                // The parent decoded so far is passed in as the previous value, and any other
                // index throws UnknownFieldException.
                0 -> parent = dec.decodeSerializableElement(descriptor, i, DocumentTypes.serializers[0], parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return DocumentTypes(parent ?: V1)
    }

    override fun serialize(encoder: Encoder, value: DocumentTypes) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != V1)
            enc.encodeSerializableElement(descriptor, 0, DocumentTypes.serializers[0], value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
