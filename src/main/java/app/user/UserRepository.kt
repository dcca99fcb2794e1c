package app.user

/** The signed-in user's data on the server. */
interface UserRepository {
    suspend fun updateProperties(properties: Map<String, Any?>)
}
