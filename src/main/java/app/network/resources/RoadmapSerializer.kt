/*
 * Encodes and decodes LongevityPlan as a structure with one optional element, parent, of type V1,
 * using the serializer stored at LongevityPlan.serializers[0]. Its descriptor is registered with
 * BooleanHasher under "roadmap". deserialize gathers parent and a seen flag and hands both to
 * LongevityPlan's (seen, parent) constructor, so any fallback for a missing parent is decided
 * there. serialize writes parent only when it differs from the V1 object or the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.network.resources

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.BooleanHasher

object RoadmapSerializer : GeneratedSerializer<LongevityPlan> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.LongevityPlan", this, 1).also {
        it.addElement("parent", true)
        BooleanHasher.register("roadmap", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	return arrayOf(LongevityPlan.serializers[0])
    }

    override fun deserialize(decoder: Decoder): LongevityPlan {
    	val composite = decoder.beginStructure(descriptor)
    	// serialize reads the same array, so both directions use one element serializer for index
    	// 0.
    	val serializers = LongevityPlan.serializers
        var running = true
        var seen = 0
        var parent : V1? = null
        
    	while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
            	CompositeDecoder.DECODE_DONE -> { running = false }
                0 -> {
                	parent = composite.decodeSerializableElement(descriptor, 0, serializers[0], parent) as V1
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
    	}
        
    	composite.endStructure(descriptor)
    	return LongevityPlan(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: LongevityPlan) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = V1
        val serializers = LongevityPlan.serializers
       	
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            // The unchecked cast is needed because the array is typed KSerializer<*>; it holds
            // only while index 0 of LongevityPlan.serializers serializes V1.
            composite.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<V1>, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
