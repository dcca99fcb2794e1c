/*
 * Names one Action by integer id, and its parent chain is optional on the wire.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = ActionIdSerializer::class)
data class ActionId(
  val id: Int,
  val parent: Action = Action(),
)
