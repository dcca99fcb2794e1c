/*
 * Reads and writes Summary as a one-element structure whose parent, an Id handled by
 * SurveyIdSerializer, is required. The descriptor carries Resource("summary"), which Ktor
 * Resources places under the parent Id's path. Unlike the sibling serializers, decoding tracks
 * whether parent was read and fails if it was not. Encoding always writes parent.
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
import kotlinx.serialization.internal.throwMissingFieldException

object SummarySerializer : GeneratedSerializer<Summary> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.Survey.Id.Summary", this, 1).apply {
        // false marks parent as required, matching Summary having no default for it.
        addElement("parent", false)
        pushClassAnnotation(Resource("summary"))
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurveyIdSerializer)
    override fun deserialize(decoder: Decoder): Summary {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: Id? = null
        // Bit 0 of seen records that parent was decoded; throwMissingFieldException uses this mask
        // to name the absent elements.
        var seen = 0
        var done = true
        while (done) {
            when (val i = composite.decodeElementIndex(desc)) {
                0 -> {
                    field0 = composite.decodeSerializableElement(desc, 0, SurveyIdSerializer, field0)
                    seen = 1
                }
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        // "parent" has no default, so it must have been read
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, desc)
        }
        return Summary(field0!!)
    }
    override fun serialize(encoder: Encoder, value: Summary) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeSerializableElement(desc, 0, SurveyIdSerializer, value.parent)
        composite.endStructure(desc)
    }
}
