package app.network.resources

import kotlinx.serialization.Serializable

/**
 * parent defaults to V1, so RevenueCat() needs no arguments.
 */
@Serializable
data class RevenueCat(
    val parent: V1 = V1 // 'v1' url
)
