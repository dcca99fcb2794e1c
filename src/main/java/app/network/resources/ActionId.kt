package app.network.resources

/**
 * The parent defaults to Action(), which the serializers omit when writing.
 */
data class ActionId(
  val id: Int,
  val parent: Action = Action(),
)
