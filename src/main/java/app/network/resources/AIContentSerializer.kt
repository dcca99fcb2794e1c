/*
 * Reads and writes AIContent as a one-element structure whose only element, parent, is a V1
 * handled by AIContent.serializers[0]. The descriptor carries Resource("content"), which Ktor
 * Resources reads to place this path segment under the parent's path. A missing parent decodes as
 * V1. Encoding omits parent when it equals V1, unless the format asks for defaults.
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

object AIContentSerializer : GeneratedSerializer<AIContent> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.AIContent", this, 1).apply {
        addElement("parent", true)
        pushClassAnnotation(Resource("content"))
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(AIContent.serializers[0])
    override fun deserialize(decoder: Decoder): AIContent {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: V1? = null
        var done = true
        while (done) {
            // Index 0 is parent and DECODE_DONE ends the loop, while any other index throws; a
            // repeated parent overwrites the earlier value.
            when (val i = composite.decodeElementIndex(desc)) {
                // The cast throws if AIContent.serializers[0] yields anything other than a V1.
                0 -> field0 = composite.decodeSerializableElement(desc, 0, AIContent.serializers[0], field0) as V1
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return AIContent(field0 ?: V1)
    }
    override fun serialize(encoder: Encoder, value: AIContent) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val field0 = value.parent
        // Example: Json without encodeDefaults writes AIContent(V1) as an empty object.
        if (composite.shouldEncodeElementDefault(desc, 0) || field0 != V1) {
            @Suppress("UNCHECKED_CAST")
            composite.encodeSerializableElement(desc, 0, AIContent.serializers[0] as KSerializer<V1>, field0)
        }
        composite.endStructure(desc)
    }
}
