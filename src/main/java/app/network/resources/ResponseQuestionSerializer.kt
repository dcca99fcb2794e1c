/*
 * Reads and writes ResponseQuestion as a one-element structure whose parent is a Survey handled by
 * SurveySerializer. The descriptor carries Resource("response"), which Ktor Resources places under
 * the parent Survey's path. A missing parent decodes as Survey(). Encoding skips parent when it
 * equals a fresh Survey(), unless the format requests defaults.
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

object ResponseQuestionSerializer : GeneratedSerializer<ResponseQuestion> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.Survey.ResponseQuestion", this, 1).apply {
        // true marks parent as optional, which is why decoding can fall back to Survey() instead
        // of failing.
        addElement("parent", true)
        pushClassAnnotation(Resource("response"))
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurveySerializer)
    override fun deserialize(decoder: Decoder): ResponseQuestion {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var field0: Survey? = null
        var done = true
        while (done) {
            // Index 0 is parent, DECODE_DONE ends the loop and other indices throw; a repeated
            // parent replaces the earlier value.
            when (val i = composite.decodeElementIndex(desc)) {
                0 -> field0 = composite.decodeSerializableElement(desc, 0, SurveySerializer, field0)
                CompositeDecoder.DECODE_DONE -> done = false
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(desc)
        return ResponseQuestion(field0 ?: Survey())
    }
    override fun serialize(encoder: Encoder, value: ResponseQuestion) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        val field0 = value.parent
        // Example: with Json lacking encodeDefaults, ResponseQuestion() encodes as an empty
        // object.
        if (composite.shouldEncodeElementDefault(desc, 0) || field0 != Survey()) {
            composite.encodeSerializableElement(desc, 0, SurveySerializer, field0)
        }
        composite.endStructure(desc)
    }
}
