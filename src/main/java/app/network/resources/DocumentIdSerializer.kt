/*
 * Serializes DocumentId as two elements: the required Int id at index 0 and the optional
 * UserDocument parent at index 1. The descriptor carries a Resource("{id}") class annotation, so
 * Ktor Resources can fill that path segment from id. deserialize records in a bit mask which
 * required elements arrived, and fails if id never came. serialize always writes id, and writes
 * the parent only when it differs from UserDocument() or the format asks for defaults.
 * UserDocumentSerializer is the parent serializer in both directions.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [DocumentId]
 */
object DocumentIdSerializer : GeneratedSerializer<DocumentId> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Document.Id", this, 2).also {
            // The index order here must match the indices used in deserialize and serialize: 0 for
            // id, 1 for parent.
            it.addElement("id", isOptional = false)
            it.addElement("parent", isOptional = true)
            it.pushClassAnnotation(Resource("{id}"))
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), UserDocumentSerializer)

    override fun deserialize(decoder: Decoder): DocumentId {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        // Bit 0 of seen marks id. For example, input that carries only a parent leaves seen at 0,
        // so the check after endStructure throws a missing-field error for id.
        var seen = 0
        var id = 0
        var parent: UserDocument? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                0 -> {
                    id = dec.decodeIntElement(descriptor, i)
                    seen = seen or 1
                }
                1 -> parent = dec.decodeSerializableElement(descriptor, i, UserDocumentSerializer, parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // "id" has no default and must be present
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return DocumentId(id, parent ?: UserDocument())
    }

    override fun serialize(encoder: Encoder, value: DocumentId) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.id)
        // Example: DocumentId(42) under a format that drops defaults writes only id = 42, provided
        // its parent equals a fresh UserDocument().
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.parent != UserDocument())
            enc.encodeSerializableElement(descriptor, 1, UserDocumentSerializer, value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
