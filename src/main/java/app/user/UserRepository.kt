/*
 * Suspend operations on the server's user record: updating its properties and creating it.
 */
package app.user

/** The signed-in user's data on the server. */
interface UserRepository {
    suspend fun updateProperties(properties: Map<String, Any?>)

    /** Makes the device's user from [properties] and keeps it, signed in. */
    suspend fun createUser(properties: Map<String, Any?>)
}
