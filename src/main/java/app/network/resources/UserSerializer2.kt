/*
 * Reads and writes User as a one-element structure whose only element, parent, is a V1 handled by
 * User.serializers[0]. The descriptor carries Resource("user"), which Ktor Resources places under
 * the parent's path. A missing parent decodes as V1. Encoding omits parent when it equals V1,
 * unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UserSerializer2 : GeneratedSerializer<User> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User", this, 1).apply {
        addElement("parent", true)
        pushClassAnnotation(Resource("user"))
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(User.serializers[0])
    override fun deserialize(decoder: Decoder): User {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: V1? = null
        var done = true
        while (done) {
            // Index 0 is parent, DECODE_DONE stops the loop and any other index throws; the cast
            // fails if the element serializer yields something other than a V1.
            when (val i = composite.decodeElementIndex(desc)) {
                0 -> field0 = composite.decodeSerializableElement(desc, 0, User.serializers[0], field0) as V1
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return User(field0 ?: V1)
    }
    override fun serialize(encoder: Encoder, value: User) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val field0 = value.parent
        // Example: Json without encodeDefaults writes User(V1) as an empty object, and decoding
        // that object gives back User(V1).
        if (composite.shouldEncodeElementDefault(desc, 0) || field0 != V1) {
            @Suppress("UNCHECKED_CAST")
            composite.encodeSerializableElement(desc, 0, User.serializers[0] as KSerializer<V1>, field0)
        }
        composite.endStructure(desc)
    }
}
