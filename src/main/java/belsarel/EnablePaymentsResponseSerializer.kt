/*
 * Maps EnablePaymentsResponse to and from the optional keys "android", "discriminatorName" and
 * "flag", with the environment object handled by EnvironmentSerializer2. A missing flag is derived
 * from the decoded environment's production value. Serialize drops flag when it equals that value,
 * mirroring the constructor default.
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
object EnablePaymentsResponseSerializer : GeneratedSerializer<EnablePaymentsResponse> {
	/**
	 * Index 0 "android" feeds the environment property; the indexes here, in childSerializers and
	 * in both methods must stay aligned.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("EnablePaymentsResponse", EnablePaymentsResponseSerializer, 3).apply {
			addElement("android", true)
			addElement("discriminatorName", true)
			addElement("flag", true)
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(EnvironmentSerializer2, String.serializer(), Boolean.serializer())
	
	override fun deserialize(decoder: Decoder): EnablePaymentsResponse {
		val input = decoder.beginStructure(descriptor)
		var android: Environment2? = null
		var discriminatorName: String? = null
		// flag stays null until seen, so the fallback can tell an explicit false apart from an
		// absent key.
		var flag: Boolean? = null
		loop@ while(true) {
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> android = input.decodeSerializableElement(descriptor, i, EnvironmentSerializer2, android)
				1 -> discriminatorName = input.decodeStringElement(descriptor, i)
				2 -> flag = input.decodeBooleanElement(descriptor, i)
				else -> throw UnknownFieldException(i)
			}
			}
		input.endStructure(descriptor)
		// Example: input {"android":{"production":true}} with no flag yields flag true. With
		// "flag":false present, it yields false even though production is true.
		return EnablePaymentsResponse(
			android ?: EnablePaymentsResponse.DEFAULT_ANDROID,
			discriminatorName ?: EnablePaymentsResponse.DEFAULT_DISCRIMINATORNAME,
			flag ?: (android ?: EnablePaymentsResponse.DEFAULT_ANDROID).production)
		}
		
		override fun serialize(
			encoder: Encoder,
			value: EnablePaymentsResponse,
		) {
			val output = encoder.beginStructure(descriptor)
			if (output.shouldEncodeElementDefault(descriptor, 0) || value.environment != EnablePaymentsResponse.DEFAULT_ANDROID) output.encodeSerializableElement(descriptor, 0, EnvironmentSerializer2, value.environment)
			if (output.shouldEncodeElementDefault(descriptor, 1) || value.discriminatorName != EnablePaymentsResponse.DEFAULT_DISCRIMINATORNAME) output.encodeStringElement(descriptor, 1, value.discriminatorName)
			// A flag equal to environment.production is left out, since decoding rebuilds it from
			// the same value.
			if (output.shouldEncodeElementDefault(descriptor, 2) || value.flag != value.environment.production) output.encodeBooleanElement(descriptor, 2, value.flag)
			output.endStructure(descriptor)
			}

			override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
		}
