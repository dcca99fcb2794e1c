/*
 * Reads and writes Flag as a one-element structure whose parent is an AIContent handled by
 * AIContentSerializer. The descriptor carries Resource("vote"), so Ktor Resources resolves a Flag
 * to the "vote" segment nested under the parent's "content" path. A missing parent decodes as
 * AIContent(). Encoding skips parent when it equals a fresh AIContent(), unless the format
 * requests defaults.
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

object FlagSerializer : GeneratedSerializer<Flag> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.AIContent.Flag", this, 1).apply {
        addElement("parent", true)
        pushClassAnnotation(Resource("vote"))
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AIContentSerializer)
    override fun deserialize(decoder: Decoder): Flag {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: AIContent? = null
        var done = true
        while (done) {
            // Index 0 is parent and DECODE_DONE stops the loop; other indices throw
            // UnknownFieldException, and a repeated parent replaces the earlier value.
            when (val i = composite.decodeElementIndex(desc)) {
                0 -> field0 = composite.decodeSerializableElement(desc, 0, AIContentSerializer, field0)
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return Flag(field0 ?: AIContent())
    }
    override fun serialize(encoder: Encoder, value: Flag) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val field0 = value.parent
        // A new AIContent() is built on each call for the comparison, so skipping depends on
        // AIContent's equality.
        if (composite.shouldEncodeElementDefault(desc, 0) || field0 != AIContent()) {
            composite.encodeSerializableElement(desc, 0, AIContentSerializer, field0)
        }
        composite.endStructure(desc)
    }
}
