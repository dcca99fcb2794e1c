/*
 * Serializes UserDocuments through a one-element descriptor whose optional element 0 is the User
 * parent, encoded and decoded by UserSerializer2. The descriptor is registered with BooleanHasher
 * under "documents" in a chained also, after its element exists. On decode, elements are read
 * until decodeElementIndex returns -1, and a parent that never appears becomes User(). On encode,
 * the parent is skipped when it equals User() and the format does not ask for defaults.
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
 * Serializer for [UserDocuments]
 */
object UserDocumentsSerializer : GeneratedSerializer<UserDocuments> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Documents", this, 1).also {
            it.addElement("parent", isOptional = true)
        }.also { BooleanHasher.register("documents", it) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserSerializer2)

    override fun deserialize(decoder: Decoder): UserDocuments {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: User? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                // Passing parent as the previous value hands the decoder any parent already read.
                // An index other than 0 or -1 throws UnknownFieldException.
                0 -> parent = dec.decodeSerializableElement(descriptor, i, UserSerializer2, parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return UserDocuments(parent ?: User())
    }

    override fun serialize(encoder: Encoder, value: UserDocuments) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != User())
            enc.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
