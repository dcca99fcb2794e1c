/*
 * Serializer for ProductId, with a required string productId and an optional parent that
 * ProductSerializer handles. The descriptor's Ktor Resource path template is "{productId}", which
 * inserts that value into the path. Decoding sets one bit for each element seen and throws if
 * productId never arrives. Otherwise it builds ProductId from the decoded string and a parent that
 * defaults to Product(). Encoding always writes productId and writes parent only when it is not
 * the default or defaults are required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.network.resources

import io.ktor.resources.Resource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ProductIdSerializer : GeneratedSerializer<ProductId> {
  /**
   * Element order sets indices 0 for productId and 1 for parent. Both the decode branches and the
   * encoder rely on that.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.RevenueCat.Product.Id", this, 2).apply {
    addElement(name = "productId", isOptional = false)
    addElement(name = "parent", isOptional = true)
    pushClassAnnotation(Resource(path="{productId}"))
  }

  /**
   * Array entries line up with the descriptor indices: the String serializer first,
   * ProductSerializer second.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), ProductSerializer)

  override fun deserialize(decoder: Decoder): ProductId {
    val dec = decoder.beginStructure(descriptor)
    // This is nullable because no string exists until element 0 is read.
    var productId: String? = null
    var parent: Product? = null
    var bitField0 = 0
    loop@while(true) {
    // Elements are accepted in any order until DECODE_DONE, and an unexpected index throws
    // UnknownFieldException.
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        productId = dec.decodeStringElement(descriptor, 0)
        bitField0 = bitField0 or 0x00000001
      }
      1 -> {
        // The previous parent, if any, is passed in as the old value.
        parent = dec.decodeSerializableElement(descriptor, 1, ProductSerializer, parent)
        bitField0 = bitField0 or 0x00000002
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // For example, input holding only parent gives bitField0 = 2, and 2 and 1 is 0, so this throws
    // for productId.
    if ((bitField0 and 0x00000001) != 0x00000001) throwMissingFieldException(bitField0, 0x00000001, descriptor)
    // The bit-0 check above ensures productId was assigned, so the non-null assertion holds here.
    return ProductId(productId!!, parent ?: Product())
  }

  override fun serialize(encoder: Encoder, `value`: ProductId) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeStringElement(descriptor, index = 0, value.productId)
    // Data class equality with Product() decides whether the parent chain is written.
    if(enc.shouldEncodeElementDefault(descriptor, index = 1) || value.parent != Product())
      enc.encodeSerializableElement(descriptor, index = 1, ProductSerializer, value.parent)
    enc.endStructure(descriptor)
  }
}
