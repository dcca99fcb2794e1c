package belsarel

import kotlinx.serialization.Serializable

/**
 * Whether payments are on in the development and in the production build; compared by value.
 */
@Serializable(with = EnvironmentSerializer2::class)
data class Environment2(
    val development: Boolean = false,
    val production: Boolean = false,
)
