/*
 * Maps BelsaRelResponse to and from five optional keys: a nested Product under "android", the
 * discriminator string, and three product-id strings. When an id key is missing, deserialize
 * derives it from the decoded or default production environment. Serialize leaves out any id that
 * equals that same derivation, so a value decoded without an id key encodes without it again. The
 * descriptor order, childSerializers, the decode branches and the encode indexes all share the
 * index numbering 0 to 4.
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

/**
 * Serializer for BelsaRelResponse. Property names differ from the keys: product is
 * "android", and annualAppKey, freeProductKey and monthlyAppKey use the matching ...ProductId keys.
 */
@OptIn(InternalSerializationApi::class)
internal object BelsaRelResponseSerializer : GeneratedSerializer<BelsaRelResponse> {
	/**
	 * All five elements are marked optional, so any key may be absent from the input without an
	 * error.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("BelsaRelResponse", BelsaRelResponseSerializer, 5).apply {
			addElement("android", true)
			addElement("discriminatorName", true)
			addElement("annualProductId", true)
			addElement("freeProductId", true)
			addElement("monthlyProductId", true)
		}
	
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(AndroidProductIdsSerializer, String.serializer(), String.serializer(), String.serializer(), String.serializer())
	
	override fun deserialize(decoder: Decoder): BelsaRelResponse {
		val input = decoder.beginStructure(descriptor)
		var android: Product? = null
		var discriminatorName: String? = null
		var annualProductId: String? = null
		var freeProductId: String? = null
		var monthlyProductId: String? = null
		loop@ while(true) {
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				// The nested Product is decoded by AndroidProductIdsSerializer, which already
				// fills in its own missing environments; an index outside 0..4 throws
				// UnknownFieldException.
				0 -> android = input.decodeSerializableElement(descriptor, i, AndroidProductIdsSerializer, android)
				1 -> discriminatorName = input.decodeStringElement(descriptor, i)
				2 -> annualProductId = input.decodeStringElement(descriptor, i)
				3 -> freeProductId = input.decodeStringElement(descriptor, i)
				4 -> monthlyProductId = input.decodeStringElement(descriptor, i)
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		// Each missing value falls back first to the decoded product or DEFAULT_ANDROID, then to
		// ids from its production environment. Annual and monthly keep only the text before the
		// first colon, so "pro_annual:base" gives "pro_annual" and an id without a colon is kept
		// whole. Split always returns at least one piece, so an empty id gives "". The free id is
		// copied unchanged.
		return BelsaRelResponse(
			android ?: BelsaRelResponse.DEFAULT_ANDROID,
			discriminatorName ?: BelsaRelResponse.DEFAULT_DISCRIMINATORNAME,
			annualProductId	?: (android ?: BelsaRelResponse.DEFAULT_ANDROID).production.annualProductId.split(":").firstOrNull() ?: "",
			freeProductId ?: (android ?: BelsaRelResponse.DEFAULT_ANDROID).production.freeProductId,
			monthlyProductId ?: (android ?: BelsaRelResponse.DEFAULT_ANDROID).production.monthlyProductId.split(":").firstOrNull() ?: ""
		)
	}
	
	override fun serialize(
		encoder: Encoder,
		value: BelsaRelResponse,
	) {
		val output = encoder.beginStructure(descriptor)
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.product != BelsaRelResponse.DEFAULT_ANDROID) output.encodeSerializableElement(descriptor, 0, AndroidProductIdsSerializer, value.product)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.discriminatorName != BelsaRelResponse.DEFAULT_DISCRIMINATORNAME) output.encodeStringElement(descriptor, 1, value.discriminatorName)
		// The elvis binds tighter than !=, so the key is compared with the derived id and not with
		// the raw production id. For example, annualAppKey "pro_annual" beside production id
		// "pro_annual:base" is omitted, and decoding restores it.
		if (output.shouldEncodeElementDefault(descriptor, 2) || value.annualAppKey != value.product.production.annualProductId.split(":").firstOrNull() ?: "") output.encodeStringElement(descriptor, 2, value.annualAppKey)
		if (output.shouldEncodeElementDefault(descriptor, 3) || value.freeProductKey != value.product.production.freeProductId) output.encodeStringElement(descriptor, 3, value.freeProductKey)
		if (output.shouldEncodeElementDefault(descriptor, 4) || value.monthlyAppKey != value.product.production.monthlyProductId.split(":").firstOrNull() ?: "") output.encodeStringElement(descriptor, 4, value.monthlyAppKey)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
