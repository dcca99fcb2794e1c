package app.network.resources

/**
 * parent defaults to Survey(), whose own parent defaults to V1.
 */
data class Id(
    val surveyId: Int,
    val parent: Survey = Survey()
)
