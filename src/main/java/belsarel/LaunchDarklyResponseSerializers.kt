/*
 * Builds the polymorphic serializer for the SerialNamed responses, choosing among the payments,
 * paywall-flow and BelsaRel serializers.
 */
package belsarel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
object LaunchDarklyResponseSerializers {
	fun serializer(): KSerializer<SerialNamed> {
		// This array and the class array below are matched by position, so both must list the
		// subclasses in the same order.
		val serializers: Array<KSerializer<out SerialNamed>> =
			arrayOf<KSerializer<out SerialNamed>>(EnablePaymentsResponseSerializer, PaywallFlowResponseSerializer, BelsaRelResponseSerializer)
		return SealedClassSerializer(
			"com.fenlerex.core.remoteconfig.model.LaunchDarklyResponse", SerialNamed::class, arrayOf(
				EnablePaymentsResponse::class, PaywallFlowResponse::class, BelsaRelResponse::class), serializers)
	}
}
