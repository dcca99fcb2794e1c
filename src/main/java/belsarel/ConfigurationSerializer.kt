/*
 * Maps Configuration2 to and from an object with the optional keys "active", "can_skip" and
 * "location", where "can_skip" carries the canSkip property. Missing booleans decode as false, and
 * a missing location decodes as DEFAULT_LOCATION. On encoding, each field is written only when it
 * differs from those same values or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belsarel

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

@OptIn(InternalSerializationApi::class)
object ConfigurationSerializer : GeneratedSerializer<Configuration2> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fenlerex.core.remoteconfig.model.PaywallFlowResponse.Configuration", ConfigurationSerializer, 3).apply {
			addElement("active", true)
			addElement("can_skip", true)
			addElement("location", true)
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer(), String.serializer())
	
	override fun deserialize(decoder: Decoder): Configuration2 {
		val input = decoder.beginStructure(descriptor)
		// The booleans start at the literal false rather than null, which matches the current
		// DEFAULT_ACTIVE and DEFAULT_CANSKIP. If those constants change, missing keys still decode
		// as false here.
		var active: Boolean = false
		var can_skip: Boolean = false
		var location: String? = null
		loop@ while(true) {
			// Any index outside 0..2 throws UnknownFieldException, and a repeated key overwrites
			// the earlier value.
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> active = input.decodeBooleanElement(descriptor, i)
				1 -> can_skip = input.decodeBooleanElement(descriptor, i)
				2 -> location = input.decodeStringElement(descriptor, i)
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		return Configuration2(active, can_skip, location ?: Configuration2.DEFAULT_LOCATION)
	}
	
	override fun serialize(
		encoder: Encoder,
		value: Configuration2,
	) {
		val output = encoder.beginStructure(descriptor)
		// As in decoding, these checks use false rather than the companion constants, so
		// Configuration2(active = false) writes no active key unless defaults are requested.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.active != false) output.encodeBooleanElement(descriptor, 0, value.active)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.canSkip != false) output.encodeBooleanElement(descriptor, 1, value.canSkip)
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.location != Configuration2.DEFAULT_LOCATION) output.encodeStringElement(descriptor, 2, value.location)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
