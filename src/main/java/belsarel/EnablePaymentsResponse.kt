/*
 * Carries the payment switch as an Environment2 under a discriminator name, with flag defaulting
 * to the environment's production value when not passed.
 */
package belsarel

import kotlinx.serialization.Serializable

@Serializable(with = EnablePaymentsResponseSerializer::class)
class EnablePaymentsResponse(
	val environment: Environment2 = DEFAULT_ANDROID,
	override val discriminatorName: String = DEFAULT_DISCRIMINATORNAME,
	val flag: Boolean = environment.production,
) : SerialNamed {

	companion object {

		 val DEFAULT_ANDROID = Environment2()

		 val DEFAULT_DISCRIMINATORNAME = "EnablePaymentsResponse"
	}

	/**
	 * Only environment is compared, so two responses with different flag or discriminatorName
	 * values are equal and share a hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is EnablePaymentsResponse) return false
		if (environment != other.environment) return false
		return true
	}

	override fun hashCode(): Int = environment.hashCode()
 	override fun toString(): String = "EnablePaymentsResponse(environment=$environment)"
}
