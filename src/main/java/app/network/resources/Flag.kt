package app.network.resources

/**
 * The default AIContent() is left out on encode and restored on decode by FlagSerializer.
 */
data class Flag(
    val parent: AIContent = AIContent(),
)
