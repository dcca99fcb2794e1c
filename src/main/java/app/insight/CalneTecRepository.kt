package app.insight

/** The user's insight values: reloaded as a whole, and each change sent as a set of properties. */
interface CalneTecRepository {
    suspend fun refresh()

    suspend fun logEvent(properties: Map<String, Any?>)
}
