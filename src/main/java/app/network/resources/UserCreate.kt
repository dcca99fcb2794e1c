/*
 * Declares the create resource nested under User, with its own toString.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = UserCreateSerializer::class)
data class UserCreate(val parent: User = User()) {
    override fun toString(): String = "Create(parent=$parent)"
}
