/*
 * Encodes and decodes Register as a structure with one optional element, parent, a User handled by
 * UserSerializer2. The descriptor is registered with BooleanHasher under "register" at
 * initialization. deserialize loops over element indexes until DECODE_DONE and builds the result
 * through Register's (seen, parent) constructor. serialize compares parent with a new User() and
 * writes it only when they differ or the format asks for defaults.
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

object RegisterSerializer : GeneratedSerializer<Register> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Register", this, 1).also {
        it.addElement("parent", true)
        BooleanHasher.register("register", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	return arrayOf(UserSerializer2)
    }

    override fun deserialize(decoder: Decoder): Register {
    	val composite = decoder.beginStructure(descriptor)
        var running = true
        var seen = 0
        var parent : User? = null
        
    	while (running) {
            when (val index = composite.decodeElementIndex(descriptor)) {
            	CompositeDecoder.DECODE_DONE -> { running = false }
                0 -> {
                	// The cast to User is needed because the result comes back untyped from the
                	// element call; after a repeated key, parent holds the result of the latest
                	// decode.
                	parent = composite.decodeSerializableElement(descriptor, 0, UserSerializer2, parent) as User
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
    	}
        
    	composite.endStructure(descriptor)
    	// seen stays 0 when parent never appeared, as with an empty input, and Register then gets
    	// User() rather than null.
    	return Register(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: Register) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = User()
       	
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            composite.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
