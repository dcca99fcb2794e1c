/*
 * Declares a resource whose parent defaults to User(), serialized by LogInSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = LogInSerializer::class)
data public class LogIn(public val parent: User = User())
