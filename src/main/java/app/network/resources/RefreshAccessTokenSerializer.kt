/*
 * Encodes and decodes RefreshAccessToken as a structure whose only element, parent, is a User
 * written by UserSerializer2. The descriptor is registered with BooleanHasher under "refresh"
 * while the object initializes. deserialize collects parent and a seen flag. RefreshAccessToken's
 * seen-aware constructor then picks User() when the flag is clear or parent is null. serialize
 * builds a fresh User() on each call and writes parent only when it differs from that default or
 * defaults are requested.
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

object RefreshAccessTokenSerializer : GeneratedSerializer<RefreshAccessToken> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.RefreshAccessToken", this, 1).also {
        it.addElement("parent", true)
        BooleanHasher.register("refresh", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	return arrayOf(UserSerializer2)
    }

    override fun deserialize(decoder: Decoder): RefreshAccessToken {
    	val composite = decoder.beginStructure(descriptor)
        var running = true
        var seen = 0
        var parent : User? = null
        
    	while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
            	CompositeDecoder.DECODE_DONE -> { running = false }
                0 -> {
                	parent = composite.decodeSerializableElement(descriptor, 0, UserSerializer2, parent) as User
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
    	}
        
    	// endStructure closes the structure opened by beginStructure and has to come after the
    	// loop exits.
    	composite.endStructure(descriptor)
    	return RefreshAccessToken(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: RefreshAccessToken) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = User()
       	
        // Example: RefreshAccessToken(User()) under a format that omits defaults encodes as an
        // empty structure. It decodes back to an equal value because the missing element becomes
        // User() again.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            composite.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
