/*
 * Maps PaywallFlowResponse to and from five optional keys: four nested screen objects, each read
 * and written by ConfigurationSerializer, plus the discriminator string. The key "post_survey"
 * carries the postSurvey property. Any key missing on input takes the matching companion default.
 * On output, each element is written only when it differs from that default or the format asks for
 * defaults, so a decode followed by an encode keeps absent keys absent. The descriptor,
 * childSerializers, the decode branches and the encode calls all follow the same 0 to 4 index
 * order.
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
object PaywallFlowResponseSerializer : GeneratedSerializer<PaywallFlowResponse> {
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("PaywallFlowResponse", PaywallFlowResponseSerializer, 5).apply {
			addElement("chart", true)
			addElement("habits", true)
			addElement("home", true)
			addElement("post_survey", true)
			addElement("discriminatorName", true)
		}
	
	/**
	 * Four ConfigurationSerializer entries for the screens come first, then a string serializer
	 * for the discriminator, in descriptor order.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(ConfigurationSerializer, ConfigurationSerializer, ConfigurationSerializer, ConfigurationSerializer, String.serializer())
	
	override fun deserialize(decoder: Decoder): PaywallFlowResponse {
		val input = decoder.beginStructure(descriptor)
		var chart: Configuration2? = null
		var habits: Configuration2? = null
		var home: Configuration2? = null
		var post_survey: Configuration2? = null
		var discriminatorName: String? = null
		loop@ while(true) {
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				// When a key repeats, each screen passes its earlier value as the previous value;
				// an index outside 0..4 throws UnknownFieldException.
				0 -> chart = input.decodeSerializableElement(descriptor, i, ConfigurationSerializer, chart)
				1 -> habits = input.decodeSerializableElement(descriptor, i, ConfigurationSerializer, habits)
				2 -> home = input.decodeSerializableElement(descriptor, i, ConfigurationSerializer, home)
				3 -> post_survey = input.decodeSerializableElement(descriptor, i, ConfigurationSerializer, post_survey)
				4 -> discriminatorName = input.decodeStringElement(descriptor, i)
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		return PaywallFlowResponse(
			chart ?: PaywallFlowResponse.DEFAULT_CHART,
			habits ?: PaywallFlowResponse.DEFAULT_HABITS,
			home ?: PaywallFlowResponse.DEFAULT_HOME,
			post_survey ?: PaywallFlowResponse.DEFAULT_POST_SURVEY,
			discriminatorName ?: PaywallFlowResponse.DEFAULT_DISCRIMINATORNAME
		)
	}
	
	override fun serialize(
		encoder: Encoder,
		value: PaywallFlowResponse,
	) {
		val output = encoder.beginStructure(descriptor)
		// Equality goes through Configuration2.equals, so a chart such as Configuration2(false,
		// false, "") is omitted even though it is not the DEFAULT_CHART object.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.chart != PaywallFlowResponse.DEFAULT_CHART) output.encodeSerializableElement(descriptor, 0, ConfigurationSerializer, value.chart)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.habits != PaywallFlowResponse.DEFAULT_HABITS) output.encodeSerializableElement(descriptor, 1, ConfigurationSerializer, value.habits)
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.home != PaywallFlowResponse.DEFAULT_HOME) output.encodeSerializableElement(descriptor, 2, ConfigurationSerializer, value.home)
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.postSurvey != PaywallFlowResponse.DEFAULT_POST_SURVEY) output.encodeSerializableElement(descriptor, 3, ConfigurationSerializer, value.postSurvey)
		// The discriminator is written only when it differs from "PaywallFlowResponse", and on
		// decoding an absent key becomes that value again.
		if (output.shouldEncodeElementDefault(descriptor, 4) || value.discriminatorName != PaywallFlowResponse.DEFAULT_DISCRIMINATORNAME) output.encodeStringElement(descriptor, 4, value.discriminatorName)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
