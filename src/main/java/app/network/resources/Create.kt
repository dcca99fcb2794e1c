package app.network.resources

import kotlinx.serialization.Serializable

/**
 * Equality with LongevityPlan() decides whether the parent is serialized.
 */
@Serializable(with = CreateSerializer::class)
data class Create(
  val parent: LongevityPlan = LongevityPlan(),
)
