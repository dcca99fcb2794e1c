/*
 * Reads and writes UserDocument using a descriptor with one optional element, the User parent at
 * index 0, encoded through UserSerializer2. Registration with BooleanHasher under "document" is
 * chained onto the descriptor's construction, so it happens after the element has been added.
 * deserialize stops at index -1 and substitutes User() for an absent parent. serialize omits the
 * parent when it equals User(), unless defaults are requested. DocumentIdSerializer uses this
 * object as its parent serializer.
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
 * Serializer for [UserDocument]
 */
object UserDocumentSerializer : GeneratedSerializer<UserDocument> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Document", this, 1).also {
            it.addElement("parent", isOptional = true)
        }.also { BooleanHasher.register("document", it) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserSerializer2)

    override fun deserialize(decoder: Decoder): UserDocument {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: User? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                0 -> parent = dec.decodeSerializableElement(descriptor, i, UserSerializer2, parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return UserDocument(parent ?: User())
    }

    override fun serialize(encoder: Encoder, value: UserDocument) {
        val enc = encoder.beginStructure(descriptor)
        // When the parent equals User() and the format drops defaults, the structure is written
        // with no elements, and decoding it yields UserDocument(User()).
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != User())
            enc.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
