/*
 * Encodes and decodes Verify as a structure with one optional element, parent, a User written by
 * UserSerializer2. The descriptor is registered with BooleanHasher under "verify" when the object
 * initializes. deserialize tracks whether parent was seen and lets Verify's seen-aware constructor
 * fill in User() otherwise. serialize omits parent when it equals a default User, unless the
 * format requests defaults.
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

object VerifySerializer : GeneratedSerializer<Verify> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.User.Verify", this, 1).also {
        // Marking the element optional matches the fallback in deserialize: a Verify input that
        // lacks parent decodes without error into Verify(User()).
        it.addElement("parent", true)
        BooleanHasher.register("verify", it)
    }
    
    override fun childSerializers(): Array<KSerializer<*>> {
    	return arrayOf(UserSerializer2)
    }

    override fun deserialize(decoder: Decoder): Verify {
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
        
    	composite.endStructure(descriptor)
    	return Verify(seen, parent)
    }

    override fun serialize(encoder: Encoder, value: Verify) {
        val composite = encoder.beginStructure(descriptor)
        val defaultParent = User()
       	
        // User() is rebuilt and compared with equals on every call; two default Users of this data
        // class compare equal, so a default parent is dropped.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.parent != defaultParent)
            composite.encodeSerializableElement(descriptor, 0, UserSerializer2, value.parent)
        
    	composite.endStructure(descriptor)
    }
    
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
    	return EMPTY_SERIALIZER_ARRAY
    }
}
