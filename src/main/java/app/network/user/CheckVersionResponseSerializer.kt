/*
 * Maps CheckVersionResponse to and from a two-field structure keyed maintenance_flag and
 * min_version, with indices 0 and 1 fixed by the descriptor's element order. Decoding reads
 * elements in whatever order the format yields them and fills locals that start at the data class
 * defaults. Encoding writes a field only when it differs from its default or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object CheckVersionResponseSerializer : GeneratedSerializer<CheckVersionResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.fenlerex.core.network.user.CheckVersionResponse") {
            // Both elements are optional, so a missing key leaves the local at false or "".
            element<Boolean>("maintenance_flag", isOptional = true)
            element<String>("min_version", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            String.serializer(),
        )

    override fun deserialize(decoder: Decoder): CheckVersionResponse {
        val d = decoder.beginStructure(descriptor)
        var index: Int
        val loop = true
        var maintenanceFlag: Boolean = false
        var minVersion: String = ""
        if (loop) {
            while (true) {
                // The loop ends when decodeElementIndex signals completion with -1; any other
                // index outside 0 and 1 throws UnknownFieldException.
                index = d.decodeElementIndex(descriptor)
                if (index == 0) {
                    maintenanceFlag = d.decodeBooleanElement(descriptor, 0)
                } else if (index == 1) {
                    minVersion = d.decodeStringElement(descriptor, 1)
                } else if (index == -1) {
                    break
                } else throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the element loop so the decoder can finish the object.
        d.endStructure(descriptor)
        return CheckVersionResponse(maintenanceFlag, minVersion)
    }

    override fun serialize(encoder: Encoder, obj: CheckVersionResponse) {
        val s: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with defaults not requested, CheckVersionResponse(false, "2.0") writes only
        // min_version.
        if (s.shouldEncodeElementDefault(descriptor, 0) || obj.maintenanceFlag) {
            s.encodeBooleanElement(descriptor, 0, obj.maintenanceFlag)
        }
        if (s.shouldEncodeElementDefault(descriptor, 1) || obj.minVersion != "") {
            s.encodeStringElement(descriptor, 1, obj.minVersion)
        }
        s.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
