/*
 * Maps Environment2 to and from an object with two optional boolean keys, "development" and
 * "production". Missing keys decode as false. Encoding writes a key only when its value is true or
 * the format asks for defaults, so Environment2(false, true) becomes just the production key.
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
object EnvironmentSerializer2 : GeneratedSerializer<Environment2> {
	/**
	 * Index 0 is development and index 1 is production, matching the positional arguments passed
	 * to the Environment2 constructor below.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fenlerex.core.remoteconfig.model.EnablePaymentsResponse.Environment", EnvironmentSerializer2, 2).apply {
			addElement("development", true)
			addElement("production", true)
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer())
	
	override fun deserialize(decoder: Decoder): Environment2 {
		val input = decoder.beginStructure(descriptor)
		// Both start at false, so an empty object decodes as Environment2(false, false) whatever
		// defaults the Environment2 constructor declares.
		var development: Boolean = false
		var production: Boolean = false
		loop@ while(true) {
			// Any index other than 0 or 1 throws UnknownFieldException.
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> development = input.decodeBooleanElement(descriptor, i)
				1 -> production = input.decodeBooleanElement(descriptor, i)
				else -> throw UnknownFieldException(i)
			}
			}
		input.endStructure(descriptor)
		return Environment2(
			development, production)
		}

		override fun serialize(
			encoder: Encoder,
			value: Environment2,
		) {
			val output = encoder.beginStructure(descriptor)
			if (output.shouldEncodeElementDefault(descriptor, 0) || value.development != false) output.encodeBooleanElement(descriptor, 0, value.development)
			if (output.shouldEncodeElementDefault(descriptor, 1) || value.production != false) output.encodeBooleanElement(descriptor, 1, value.production)
			output.endStructure(descriptor)
		}

		override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
	}
