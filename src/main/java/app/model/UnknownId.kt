package app.model

/**
 * A source with only a name, so keyName and questionId stay null.
 */
data class UnknownId(
    override val name: String,
) : Named
