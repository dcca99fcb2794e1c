/*
 * Encodes and decodes Conversion as a structure with one optional element, parent, an Invitation
 * handled by InvitationSerializer. The descriptor names that single element and is passed to
 * BooleanHasher.register under "conversion" when the object is first initialized. deserialize
 * reads element indexes until the decoder reports done. It then builds the result through
 * Conversion's seen-aware constructor, which falls back to a default Invitation when parent never
 * arrived. serialize writes parent only when it differs from Invitation() or the format asks for
 * defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

object ConversionSerializer : GeneratedSerializer<Conversion> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.Invitation.Conversion", this, 1).also {
        // Marked optional, so an input without parent is accepted and the default is used instead
        // of failing.
        it.addElement("parent", true)
        BooleanHasher.register("conversion", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	return arrayOf(InvitationSerializer)
    }

    override fun deserialize(decoder: Decoder): Conversion {
    	val composite = decoder.beginStructure(descriptor)
        var running = true
        var seen = 0
        var parent : Invitation? = null
        
    	while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
            	CompositeDecoder.DECODE_DONE -> { running = false }
                0 -> {
                	parent = composite.decodeSerializableElement(descriptor, 0, InvitationSerializer, parent) as Invitation
                    // Setting bit 1 of seen tells the Conversion constructor that element 0 was
                    // decoded; with seen 0 it ignores parent and uses Invitation().
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
    	}
        
    	composite.endStructure(descriptor)
    	return Conversion(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: Conversion) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = Invitation()
       	
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            composite.encodeSerializableElement(descriptor, 0, InvitationSerializer, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
