package app.network.resources

import kotlinx.serialization.Serializable

/**
 * Only productId is required. parent falls back to an empty Product.
 */
@Serializable(with = ProductIdSerializer::class)
data class ProductId(
    val productId: String,
    val parent: Product = Product()
) {
    // Printed under the resource's own name, Id
    override fun toString(): String = "Id(productId=$productId, parent=$parent)"
}
