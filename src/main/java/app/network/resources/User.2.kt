package app.network.resources

import kotlinx.serialization.Serializable

/**
 * Uses UserSerializer. The parent field is required and has no default value.
 */
@Serializable(with = UserSerializer::class)
data class User(
    val parent: ProductId
)
