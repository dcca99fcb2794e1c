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

/**
 * Serializer for Product, which has a single optional parent element handled by
 * RevenueCatSerializer. While the descriptor is built, it is handed to
 * BooleanHasher.addResourcePath with the segment "product". Decoding loops over element indices
 * and falls back to a default-constructed parent when none is read. Encoding writes parent only
 * when it differs from that default or when the format requires defaults.
 */
object ProductSerializer : GeneratedSerializer<Product> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.RevenueCat.Product", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // Runs inside apply, after the parent element is registered at index 0.
    BooleanHasher.addResourcePath("product", this@apply)
  }

  /**
   * Its position corresponds to descriptor index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RevenueCatSerializer)

  override fun deserialize(decoder: Decoder): Product {
    val dec = decoder.beginStructure(descriptor)
    var parent: RevenueCat? = null
    var bitField0 = 0
    loop@while(true) {
    when (val index = dec.decodeElementIndex(descriptor)) {
     // Any index other than 0 reaches UnknownFieldException.
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // A repeated parent element is decoded with the earlier one as its old value.
        parent = dec.decodeSerializableElement(descriptor, 0, RevenueCatSerializer, parent)
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // Empty input produces Product with a default parent, equal to Product().
    return Product(parent ?: RevenueCat())
  }

  override fun serialize(encoder: Encoder, `value`: Product) {
    val enc = encoder.beginStructure(descriptor)
    // For example, Product() encodes with no elements unless the encoder asks to write defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != RevenueCat())
      enc.encodeSerializableElement(descriptor, index = 0, RevenueCatSerializer, value.parent)
    enc.endStructure(descriptor)
  }
}
