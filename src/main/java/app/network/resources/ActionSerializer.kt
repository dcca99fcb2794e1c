/*
 * Serializer for Action, which has one optional element, parent, handled by RoadmapSerializer (the
 * serializer LongevityPlan declares). While the descriptor is built, it is handed to
 * BooleanHasher.addResourcePath with the segment "item". Decoding keeps the last parent read and
 * falls back to LongevityPlan() when none arrives. Encoding writes parent only when it differs
 * from that default or when the format wants defaults.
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

object ActionSerializer : GeneratedSerializer<Action> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.LongevityPlan.Action", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // This runs inside apply, after the parent element is added, so the call receives a descriptor
    // that already lists index 0.
    BooleanHasher.addResourcePath("item", this@apply)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RoadmapSerializer)

  override fun deserialize(decoder: Decoder): Action {
    val dec = decoder.beginStructure(descriptor)
    var parent: LongevityPlan? = null
    var bitField0 = 0
    loop@while(true) {
    // Index 0 is the only element. Any other index reaches UnknownFieldException.
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // The earlier parent is passed in as the old value when the element repeats.
        parent = dec.decodeSerializableElement(descriptor, 0, RoadmapSerializer, parent)
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // Empty input yields Action(LongevityPlan()), which equals Action().
    return Action(parent ?: LongevityPlan())
  }

  override fun serialize(encoder: Encoder, `value`: Action) {
    val enc = encoder.beginStructure(descriptor)
    // The default parent is skipped. For example, Action() encodes as an empty structure unless
    // the encoder asks to write defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != LongevityPlan())
      enc.encodeSerializableElement(descriptor, index = 0, RoadmapSerializer, value.parent)
    enc.endStructure(descriptor)
  }
}
