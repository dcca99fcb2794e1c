/*
 * Encodes and decodes Invitation as a structure with one optional element, parent, of type V1,
 * using the object serializer kept in Invitation.serializers. Its descriptor is registered with
 * BooleanHasher under "invitation". deserialize reads element indexes until done and passes the
 * seen bitmask to Invitation's secondary constructor, which substitutes V1 when parent is absent.
 * serialize compares parent against V1 and skips it when equal, unless the format requests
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

object InvitationSerializer : GeneratedSerializer<Invitation> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.Invitation", this, 1).also {
        it.addElement("parent", true)
        BooleanHasher.register("invitation", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	// Index 0 must be the same serializer that deserialize and serialize use for element 0,
    	// since the descriptor takes its element descriptor from here.
    	return arrayOf(Invitation.serializers[0])
    }

    override fun deserialize(decoder: Decoder): Invitation {
    	val composite = decoder.beginStructure(descriptor)
    	val serializers = Invitation.serializers
        var running = true
        var seen = 0
        var parent : V1? = null
        
    	while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
            	CompositeDecoder.DECODE_DONE -> { running = false }
                0 -> {
                	// The earlier value is passed as previousValue, so a repeated parent key
                	// reaches the element serializer with it; any index other than 0 or
                	// DECODE_DONE throws UnknownFieldException.
                	parent = composite.decodeSerializableElement(descriptor, 0, serializers[0], parent) as V1
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
    	}
        
    	composite.endStructure(descriptor)
    	return Invitation(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: Invitation) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = V1
        val serializers = Invitation.serializers
       	
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            composite.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<V1>, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
