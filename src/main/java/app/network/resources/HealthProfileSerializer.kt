/*
 * Converts HealthProfile to and from a structure with the single optional element parent, and
 * labels the descriptor Resource("health-profile") for Ktor's resources format. The element
 * serializer is slot 0 of HealthProfile.serializers. It is cast to V1 when decoding and to
 * KSerializer<V1> when encoding. deserialize accepts only index 0 and the end marker, and builds
 * HealthProfile() if parent never arrived. serialize leaves parent out when it equals V1 and the
 * format does not encode defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HealthProfileSerializer: GeneratedSerializer<HealthProfile> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.HealthProfile", this, 1).apply {
            addElement("parent", isOptional = true)
            pushClassAnnotation(Resource("health-profile"))
        }
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(HealthProfile.serializers[0])
    public override fun deserialize(decoder: Decoder): HealthProfile {
        val composite = decoder.beginStructure(descriptor)
        val serializers = HealthProfile.serializers
        var parent: V1? = null
        var continueLoop = true
        // Bit 0 records whether "parent" was present in the input.
        var seen = 0
        while (continueLoop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    parent = composite.decodeSerializableElement(descriptor, 0, serializers[0],
                                                                 parent) as V1?
                    seen = 1
                }
                -1 -> continueLoop = false
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input that contains parent sets seen to 1, so the decoded value goes to the
        // constructor. Input without it returns HealthProfile() and leaves the default to that
        // class.
        return if (seen and 1 == 0) HealthProfile() else HealthProfile(parent = parent!!)
    }
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: HealthProfile) {
        val composite = encoder.beginStructure(descriptor)
        val parent = value.parent
        // shouldEncodeElementDefault reflects the format's setting for default values, so when
        // that setting is on, parent is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || parent != V1) {
            composite.encodeSerializableElement(descriptor, 0,
                                                HealthProfile.serializers[0] as KSerializer<V1>,
                                                parent)
        }
        composite.endStructure(descriptor)
    }
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
