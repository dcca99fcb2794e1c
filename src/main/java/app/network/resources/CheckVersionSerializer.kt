/*
 * Reads and writes CheckVersion with a one-element descriptor, where element 0 is the optional V1
 * parent. Once that descriptor exists, it is registered with BooleanHasher under "version".
 * deserialize loops over decodeElementIndex until -1, decoding the parent with
 * CheckVersion.serializers[0] and defaulting it to V1. serialize writes nothing for the parent
 * when it equals V1 and the format does not ask for defaults.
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
 * Serializer for [CheckVersion]
 */
object CheckVersionSerializer : GeneratedSerializer<CheckVersion> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.CheckVersion", this, 1).also {
            it.addElement("parent", isOptional = true)
        }

    /**
     * Must stay below descriptor: object initializers run top to bottom, and an earlier block
     * would see the property still unassigned.
     */
    init {
        BooleanHasher.register("version", descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(CheckVersion.serializers[0])

    override fun deserialize(decoder: Decoder): CheckVersion {
        val dec = decoder.beginStructure(descriptor)
        var i = 0
        var parent: V1? = null
        loop@ while (true) {
            i = dec.decodeElementIndex(descriptor)
            when (i) {
                -1 -> break@loop
                0 -> parent = dec.decodeSerializableElement(descriptor, i, CheckVersion.serializers[0], parent)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return CheckVersion(parent ?: V1)
    }

    override fun serialize(encoder: Encoder, value: CheckVersion) {
        val enc = encoder.beginStructure(descriptor)
        // Example: with a format that drops defaults, CheckVersion() encodes as a structure with
        // no elements, and decoding that structure yields CheckVersion(V1) again.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.parent != V1)
            enc.encodeSerializableElement(descriptor, 0, CheckVersion.serializers[0], value.parent)
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
