/*
 * Serializer for Create, with one optional parent element passed to RoadmapSerializer. While the
 * descriptor is built, it is given to BooleanHasher.addResourcePath with the segment "start".
 * Decoding loops until DECODE_DONE and uses LongevityPlan() when no parent arrives. Encoding omits
 * a parent equal to that default unless the format requires defaults.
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

object CreateSerializer : GeneratedSerializer<Create> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.LongevityPlan.Create", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // Called inside apply after addElement, so the single element is already registered.
    BooleanHasher.addResourcePath("start", this@apply)
  }

  /**
   * Only one entry is needed, in the same position as descriptor index 0.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RoadmapSerializer)

  override fun deserialize(decoder: Decoder): Create {
    val dec = decoder.beginStructure(descriptor)
    var parent: LongevityPlan? = null
    var bitField0 = 0
    loop@while(true) {
    when (val index = dec.decodeElementIndex(descriptor)) {
     // Any index besides 0 throws UnknownFieldException.
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // A second parent element is decoded with the first as its old value.
        parent = dec.decodeSerializableElement(descriptor, 0, RoadmapSerializer, parent)
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // When no parent is decoded, the default is supplied, so Create() and an empty input give
    // equal objects.
    return Create(parent ?: LongevityPlan())
  }

  override fun serialize(encoder: Encoder, `value`: Create) {
    val enc = encoder.beginStructure(descriptor)
    // Structural equality with LongevityPlan() decides whether parent is written at all.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != LongevityPlan())
      enc.encodeSerializableElement(descriptor, index = 0, RoadmapSerializer, value.parent)
    enc.endStructure(descriptor)
  }
}
