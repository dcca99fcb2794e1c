/*
 * Serializer for the parent that Product points to, with one optional element whose serializer
 * comes from that type's companion serializers array. While the descriptor is built, it is given
 * to BooleanHasher.addResourcePath with the segment "revcat". The array entry is star-typed, so
 * decoding casts its result to V1 and encoding casts the serializer to KSerializer<V1>. A missing
 * parent decodes to V1, and a parent equal to V1 is written only when defaults are required.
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

object RevenueCatSerializer : GeneratedSerializer<RevenueCat> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.RevenueCat", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // Runs within apply, so the parent element is already on the descriptor.
    BooleanHasher.addResourcePath("revcat", this@apply)
  }

  /**
   * Index 0 of the companion array must line up with descriptor index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RevenueCat.serializers[0])

  override fun deserialize(decoder: Decoder): RevenueCat {
    val dec = decoder.beginStructure(descriptor)
    val serializers = RevenueCat.serializers
    var parent: V1? = null
    var bitField0 = 0
    loop@while(true) {
    // Loops until DECODE_DONE, and any index other than 0 throws.
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // The previous value is passed back in for a repeated element, and the result is cast to
        // V1.
        parent = dec.decodeSerializableElement(descriptor, 0, serializers[0], parent) as V1
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // Empty input yields a parent of V1, the same as the constructor default.
    return RevenueCat(parent ?: V1)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: RevenueCat) {
    val enc = encoder.beginStructure(descriptor)
    val serializers = RevenueCat.serializers
    // The element is skipped when parent is V1 and the format omits defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != V1)
      // The unchecked cast narrows the star-typed array entry so it accepts the V1 value.
      enc.encodeSerializableElement(descriptor, index = 0, serializers[0] as KSerializer<V1>, value.parent)
    enc.endStructure(descriptor)
  }
}
