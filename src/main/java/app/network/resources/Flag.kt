/*
 * Vote resource under AIContent; parent defaults to AIContent() and is serialized by
 * FlagSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = FlagSerializer::class)
data class Flag(
    val parent: AIContent = AIContent(),
)
