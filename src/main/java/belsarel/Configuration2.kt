/*
 * Holds one screen's paywall settings: whether it is active, whether it can be skipped, and a
 * location string, with false, false and empty as defaults.
 */
package belsarel

import kotlinx.serialization.Serializable

@Serializable
class Configuration2(
	val active: Boolean = DEFAULT_ACTIVE,
	val canSkip: Boolean = DEFAULT_CANSKIP,
	val location: String = DEFAULT_LOCATION,
) {

	companion object {

		 val DEFAULT_ACTIVE = false

		 val DEFAULT_CANSKIP = false

		 val DEFAULT_LOCATION = ""
	}

	/**
	 * Field-by-field equality lets the serializers omit a configuration equal to a DEFAULT_*
	 * instance even when it is a different object.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Configuration2) return false
		if (active != other.active) return false
		if (canSkip != other.canSkip) return false
		if (location != other.location) return false
		return true
	}

	override fun hashCode(): Int = ((active.hashCode() * 31 + canSkip.hashCode()) * 31 + location.hashCode())
 	override fun toString(): String = "Configuration(active=$active, canSkip=$canSkip, location=$location)"
}
