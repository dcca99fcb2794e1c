/*
 * Reads and writes a Product as an object with two optional nested keys, "development" and
 * "production", each handled by EnvironmentSerializer. Decoding collects whichever keys appear, in
 * any order, and fills the absent ones with Environment(). Encoding writes a key only when its
 * value differs from Environment() or the format asks for defaults, so absent and default values
 * round-trip the same way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belsarel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object AndroidProductIdsSerializer :GeneratedSerializer<Product> {
	/**
	 * Index 0 is development and index 1 is production. The deserialize branches and the serialize
	 * index arguments depend on this order, and the true flag marks each element optional, so a
	 * missing key is not an error.
	 */
	override val descriptor: SerialDescriptor =
		PluginGeneratedSerialDescriptor("com.fenlerex.core.remoteconfig.model.BelsaRelResponse.Product", AndroidProductIdsSerializer, 2).apply {
			addElement("development", true); addElement("production", true)
		}

	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(EnvironmentSerializer, EnvironmentSerializer)

	override fun deserialize(decoder: Decoder): Product {
		val input = decoder.beginStructure(descriptor)
		var development: Environment? = null
		var production: Environment? = null
		loop@ while(true) {
			// A key seen twice is decoded again, with the earlier value passed in as the previous
			// value; any index outside 0..1 throws UnknownFieldException.
			when(val i = input.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@loop
				0 -> development = input.decodeSerializableElement(descriptor, i, EnvironmentSerializer, development)
				1 -> production = input.decodeSerializableElement(descriptor, i, EnvironmentSerializer, production)
				else -> throw UnknownFieldException(i)
			}
		}
		input.endStructure(descriptor)
		// Each missing entry gets an Environment with empty IDs, as in Product. The
		// parent response derives its ids from this production value.
		return Product(development ?: Environment(), production ?: Environment())
	}

	override fun serialize(
		encoder: Encoder,
		value: Product,
	) {
		val output = encoder.beginStructure(descriptor)
		// Example: Product(Environment(), p), where p is not equal to Environment() and the format
		// does not ask for defaults, writes only the production key.
		if (output.shouldEncodeElementDefault(descriptor, 0) || value.development != Environment()) output.encodeSerializableElement(descriptor, 0, EnvironmentSerializer, value.development)
		if (output.shouldEncodeElementDefault(descriptor, 1) || value.production != Environment()) output.encodeSerializableElement(descriptor, 1, EnvironmentSerializer, value.production)
		output.endStructure(descriptor)
	}

	override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
