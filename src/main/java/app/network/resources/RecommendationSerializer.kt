/*
 * Serializer for Recommendation, which has one optional parent element. That element is handled by
 * the V1 ObjectSerializer in Recommendation.serializers. While the descriptor is built, it is
 * passed to BooleanHasher.addResourcePath with the segment "recommendation". The stored serializer
 * is star-typed, so decoding casts its result to V1 and encoding casts the serializer itself. An
 * absent parent becomes V1, and a V1 parent is left out on encode unless the format requires
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network.resources

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import util.BooleanHasher

object RecommendationSerializer : GeneratedSerializer<Recommendation> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.Recommendation", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // Called inside apply, after index 0 has been added.
    BooleanHasher.addResourcePath("recommendation", this@apply)
  }

  /**
   * It reuses the companion's instance at the same index as descriptor element 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Recommendation.serializers[0])

  override fun deserialize(decoder: Decoder): Recommendation {
    val dec = decoder.beginStructure(descriptor)
    val serializers = Recommendation.serializers
    var parent: V1? = null
    var bitField0 = 0
    loop@while(true) {
    // Only index 0 is valid. Anything else throws UnknownFieldException.
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // The cast turns the Any? result from the star-typed serializer into V1.
        parent = dec.decodeSerializableElement(descriptor, 0, serializers[0], parent) as V1
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // The default V1 fills in a parent that never arrived.
    return Recommendation(parent ?: V1)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: Recommendation) {
    val enc = encoder.beginStructure(descriptor)
    val serializers = Recommendation.serializers
    // Any V1 parent equals the default, so this writes the element only when the encoder asks for
    // defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != V1)
      // The unchecked cast lets the star-typed serializer accept the V1 value.
      enc.encodeSerializableElement(descriptor, index = 0, serializers[0] as KSerializer<V1>, value.parent)
    enc.endStructure(descriptor)
  }
}
