package app.network.resources

/**
 * Equality with LongevityPlan() decides whether the parent is serialized.
 */
data class Create(
  val parent: LongevityPlan = LongevityPlan(),
)
