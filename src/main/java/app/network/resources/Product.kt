/*
 * Resource with a single parent element, default-constructed and serialized by ProductSerializer.
 */
package app.network.resources

import kotlinx.serialization.Serializable

@Serializable(with = ProductSerializer::class)
data class Product(
    val parent: RevenueCat = RevenueCat()
)
