/*
 * Encodes and decodes EvaluationByCategories as a structure with one optional element, parent, and
 * attaches Resource("evaluation") to the descriptor so Ktor's resources format can place this path
 * under its parent's. deserialize loops over element indices until the decoder reports the end,
 * then builds the object with the default parent if none was read. serialize writes parent only
 * when the format asks for defaults or the value differs from V1. Both sides take the element
 * serializer from EvaluationByCategories.serializers, so slot 0 there must stay the parent
 * serializer.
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

object EvaluationByCategoriesSerializer: GeneratedSerializer<EvaluationByCategories> {
    /**
     * The element count of 1 must equal the number of addElement calls. isOptional matches the
     * constructor default, so the input may leave parent out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.EvaluationByCategories",
                                        this, 1).apply {
            addElement("parent", isOptional = true)
            pushClassAnnotation(Resource("evaluation"))
        }
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(EvaluationByCategories.serializers[0])
    public override fun deserialize(decoder: Decoder): EvaluationByCategories {
        val composite = decoder.beginStructure(descriptor)
        val serializers = EvaluationByCategories.serializers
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
        // Example: empty input leaves seen at 0 and yields EvaluationByCategories() with parent
        // V1. seen is set only after parent is assigned, so the !! depends on the decoded value
        // being non-null.
        return if (seen and 1 == 0) EvaluationByCategories() else EvaluationByCategories(parent = parent!!)
    }
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: EvaluationByCategories) {
        val composite = encoder.beginStructure(descriptor)
        val parent = value.parent
        if (composite.shouldEncodeElementDefault(descriptor, 0) || parent != V1) {
            composite.encodeSerializableElement(descriptor, 0,
                                                EvaluationByCategories.serializers[0] as KSerializer<V1>,
                                                parent)
        }
        composite.endStructure(descriptor)
    }
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
