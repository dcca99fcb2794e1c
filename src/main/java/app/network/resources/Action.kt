package app.network.resources

/**
 * Equality with Action() decides whether a parent is written out.
 */
data class Action(
  val parent: LongevityPlan = LongevityPlan(),
)
