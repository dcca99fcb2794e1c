/*
 * Converts ReviewOption to and from kotlinx.serialization formats through four optional elements:
 * id, image_link, label and sort_order. deserialize records each element it reads in a bitmask and
 * passes that mask to ReviewOption's secondary constructor, which keeps the read values and resets
 * the unread ones to 0 or "". serialize writes an element only when the encoder requests defaults
 * or the value differs from that default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.user

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReviewOptionSerializer : GeneratedSerializer<ReviewOption> {
  /**
   * The count 4 must equal the number of addElement calls. Marking every element optional lets any
   * subset of keys be absent.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.fenlerex.core.network.user.RemoteUser.ReviewOption", this, 4).apply {
        addElement("id", true)
        addElement("image_link", true)
        addElement("label", true)
        addElement("sort_order", true)
      }

  /**
   * Lists one serializer per element, in the same order as the descriptor.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(
          Int.serializer(),
          String.serializer(),
          String.serializer(),
          Int.serializer(),
      )

  override fun deserialize(decoder: Decoder): ReviewOption {
    val serialDescriptor = descriptor
    val compositeDecoder = decoder.beginStructure(serialDescriptor)
    var id = 0
    var imageLink = ""
    var label = ""
    var sortOrder = 0
    // For example, reading only label and sort_order gives 4 + 8 = 12.
    var bitMask1 = 0
    var continueDecoding = true
    while (continueDecoding) {
      // Keys may arrive in any order. An index outside 0 to 3 throws UnknownFieldException.
      val fieldIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
      when (fieldIndex) {
        -1 -> continueDecoding = false
        0 -> {
          id = compositeDecoder.decodeIntElement(serialDescriptor, 0)
          bitMask1 = bitMask1 or 1
        }
        1 -> {
          imageLink = compositeDecoder.decodeStringElement(serialDescriptor, 1)
          bitMask1 = bitMask1 or 2
        }
        2 -> {
          label = compositeDecoder.decodeStringElement(serialDescriptor, 2)
          bitMask1 = bitMask1 or 4
        }
        3 -> {
          sortOrder = compositeDecoder.decodeIntElement(serialDescriptor, 3)
          bitMask1 = bitMask1 or 8
        }
        else -> throw UnknownFieldException(fieldIndex)
      }
    }
    compositeDecoder.endStructure(serialDescriptor)
    // The mask decides which values survive. With mask 12, id and imageLink become 0 and "" even
    // though their locals already hold those values.
    return ReviewOption(
        bitMask1 = bitMask1,
        id = id,
        imageLink = imageLink,
        label = label,
        sortOrder = sortOrder,
    )
  }

  override fun serialize(encoder: Encoder, value: ReviewOption) {
    val serialDescriptor = descriptor
    val compositeEncoder = encoder.beginStructure(serialDescriptor)
    // For example, when the encoder does not request defaults, id 0 is skipped and read back as 0.
    val hasId = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.id != 0
    if (hasId) {
      compositeEncoder.encodeIntElement(serialDescriptor, 0, value.id)
    }
    val hasImageLink =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.imageLink != ""
    if (hasImageLink) {
      compositeEncoder.encodeStringElement(serialDescriptor, 1, value.imageLink)
    }
    val hasLabel = compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.label != ""
    if (hasLabel) {
      compositeEncoder.encodeStringElement(serialDescriptor, 2, value.label)
    }
    val hasSortOrder =
        compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.sortOrder != 0
    if (hasSortOrder) {
      compositeEncoder.encodeIntElement(serialDescriptor, 3, value.sortOrder)
    }
    compositeEncoder.endStructure(serialDescriptor)
  }

  /**
   * ReviewOption has no type parameters, so this returns the inherited default.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      super.typeParametersSerializers()
}
