/*
 * Describes a subscription's product, active flag and paywall state, where three of the timestamp
 * fields may be null.
 */
package app.model

data class Subscription(
    val productId: String,
    val active: Boolean,
    val periodType: String?,
    val lastPaywallAt: String?,
    val showPaywall: Boolean,
    val unsubscribedAt: String?
)
