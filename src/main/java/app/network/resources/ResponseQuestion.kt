package app.network.resources

/**
 * The default Survey() is left out on encode unless defaults are forced, and restored on decode.
 */
data class ResponseQuestion(
    val parent: Survey = Survey(),
)
