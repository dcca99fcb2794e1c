package app.flags

/**
 * Stored form of the user's subscription, kept in LocalUser; the nullable strings are absent
 * when empty in the store.
 */
data class ProductDetails(
    val productId: String,
    val active: Boolean,
    val periodType: String?,
    val lastPaywallAt: String?,
    val showPaywall: Boolean,
    val unsubscribedAt: String?,
)
