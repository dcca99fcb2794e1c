/*
 * Converts UserCreate to and from kotlinx.serialization formats with a descriptor of one optional
 * element: the User parent, handled by UserSerializer2. The second also on the descriptor
 * registers it with BooleanHasher under "create" while the property is being initialized. Because
 * this runs after the element is added, the registered descriptor is complete. Decoding defaults a
 * missing parent to User(). Encoding compares the parent with a fresh User() by equals and skips
 * it on a match, unless the format asks for defaults.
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
 * Serializer for [UserCreate]
 */
object UserCreateSerializer : GeneratedSerializer<UserCreate> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Create", this, 1).also {
            it.addElement("parent", isOptional = true)
        }.also { BooleanHasher.register("create", it) }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UserSerializer2)

    override fun deserialize(decoder: Decoder): UserCreate {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: User? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                // Any index besides 0 and the end marker -1 throws UnknownFieldException.
                0 -> parent = dec.decodeSerializableElement(descriptor, i, UserSerializer2, parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return UserCreate(parent ?: User())
    }

    override fun serialize(encoder: Encoder, value: UserCreate) {
        val enc = encoder.beginStructure(descriptor)
        // A new User() is built on each call just for this comparison.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != User())
            enc.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
