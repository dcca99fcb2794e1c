package app.network.resources

/**
 * parent has no default here, so SummarySerializer fails when it is absent.
 */
data class Summary(
    val parent: Id
)
