package app.error

/**
 * Result of a purchase call that produced a product: the bought product's id and its price in the
 * store's currency.
 */
class ProductInfo(
    val productId: String,
    val currencyCode: String,
    val currencySymbol: String,
    val price: Double,
)
