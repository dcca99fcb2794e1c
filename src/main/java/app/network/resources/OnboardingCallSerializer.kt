/*
 * Serializer for OnboardingCall, which has one optional parent element. That element goes through
 * the V1 ObjectSerializer stored in OnboardingCall.serializers. While the descriptor is built, it
 * is passed to BooleanHasher.addResourcePath with the segment "onboarding-call". The array holds
 * KSerializer<*>, so decoding casts the result to V1 and encoding casts the serializer to
 * KSerializer<V1>. A missing parent decodes to V1, and a parent equal to V1 is skipped on encode
 * unless defaults are required.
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

object OnboardingCallSerializer : GeneratedSerializer<OnboardingCall> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fenlerex.core.network.Resources.V1.OnboardingCall", this, 1).apply {
    addElement(name = "parent", isOptional = true)
    // Runs within apply once the parent element exists on the descriptor.
    BooleanHasher.addResourcePath("onboarding-call", this@apply)
  }

  /**
   * The position matches descriptor index 0 and shares the companion's serializer instance.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(OnboardingCall.serializers[0])

  override fun deserialize(decoder: Decoder): OnboardingCall {
    val dec = decoder.beginStructure(descriptor)
    val serializers = OnboardingCall.serializers
    var parent: V1? = null
    var bitField0 = 0
    loop@while(true) {
    // Only index 0 is known. Any other index throws.
    when (val index = dec.decodeElementIndex(descriptor)) {
     CompositeDecoder.DECODE_DONE -> break@loop
     0 -> {
        // The star-typed serializer returns Any?, so the cast narrows the result to V1.
        parent = dec.decodeSerializableElement(descriptor, 0, serializers[0], parent) as V1
        bitField0 = bitField0 or 0x00000001
      }
      else -> throw UnknownFieldException(index)
    }
    }
    dec.endStructure(descriptor)
    // Falls back to the V1 object when the element is absent.
    return OnboardingCall(parent ?: V1)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: OnboardingCall) {
    val enc = encoder.beginStructure(descriptor)
    val serializers = OnboardingCall.serializers
    // Because V1 is the only default, most values skip this element unless the format asks for
    // defaults.
    if(enc.shouldEncodeElementDefault(descriptor, index = 0) || value.parent != V1)
      // The unchecked cast lets the star-typed array entry accept a V1 value.
      enc.encodeSerializableElement(descriptor, index = 0, serializers[0] as KSerializer<V1>, value.parent)
    enc.endStructure(descriptor)
  }
}
