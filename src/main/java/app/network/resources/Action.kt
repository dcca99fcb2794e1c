/*
 * Resource class whose single field links it to a LongevityPlan parent, which defaults so it can
 * be left out.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = ActionSerializer::class)
data class Action(
  val parent: LongevityPlan = LongevityPlan(),
)
