package app.model

/**
 * Offers a fixed set of choices, which CalneTec exposes as responses.
 */
data class MultipleResponses(
    val responses: List<Response2>,
) : ResponseType
