/*
 * Serializer for ActionId built from library internals. The descriptor has two elements and a Ktor
 * Resource path template that holds the id. Decoding records each element that arrives in a
 * bitmask, and it fails if id is absent. Encoding always writes id, but it writes parent only when
 * parent is not the default. The parent element is passed to ActionSerializer, so encoding and
 * decoding recurse up the chain ActionId, Action, LongevityPlan. GeneratedSerializer,
 * PluginGeneratedSerialDescriptor and throwMissingFieldException are internal to the library, so
 * the file needs the suppressions and the opt-in.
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

object ActionIdSerializer : GeneratedSerializer<ActionId> {
  /**
   * The order in which elements are added fixes the indices used below: 0 is id and 1 is parent.
   * Because "{id}" is in the path template, id can't be optional.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.LongevityPlan.Action.Id", this, 2).apply {
    addElement(name = "id", isOptional = false)
    addElement(name = "parent", isOptional = true)
    pushClassAnnotation(Resource(path="{id}"))
  }

  /**
   * Array positions must match the descriptor indices: the Int serializer for id and
   * ActionSerializer for parent.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), ActionSerializer)

  override fun deserialize(decoder: Decoder): ActionId {
    val dec = decoder.beginStructure(descriptor)
    var id: Int = 0
    var parent: Action? = null
    var bitField0 = 0
    // Elements may arrive in any order. The loop ends only at DECODE_DONE.
    loop@while(true) {
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        id = dec.decodeIntElement(descriptor, 0)
        bitField0 = bitField0 or 0x00000001
      }
      1 -> {
        // The parent decoded so far is passed as the old value, so a repeated parent element is
        // decoded against it.
        parent = dec.decodeSerializableElement(descriptor, 1, ActionSerializer, parent)
        bitField0 = bitField0 or 0x00000002
      }
      else -> throw UnknownFieldException(index)
    }
    }
    // The structure is closed before the required-field check, so a missing id is reported after
    // all input is read.
    dec.endStructure(descriptor)
    // Only id is required. For example, input with only parent leaves bitField0 at 2, and 2 and 1
    // is 0, so this throws and names the missing element.
    if ((bitField0 and 0x00000001) != 0x00000001) throwMissingFieldException(bitField0, 0x00000001, descriptor)
    return ActionId(id, parent ?: Action())
  }

  override fun serialize(encoder: Encoder, `value`: ActionId) {
    val enc = encoder.beginStructure(descriptor)
    enc.encodeIntElement(descriptor, index = 0, value.id)
    // Data class equality decides this, so ActionId(7) encodes only id unless the format asks for
    // defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 1) || value.parent != Action())
      enc.encodeSerializableElement(descriptor, index = 1, ActionSerializer, value.parent)
    enc.endStructure(descriptor)
  }
}
