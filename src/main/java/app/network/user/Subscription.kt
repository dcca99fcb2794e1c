/*
 * Holds a user's subscription state; defaults make every field optional, and nullable fields stay
 * null when absent.
 */
package app.network.user

import kotlinx.serialization.Serializable

@Serializable(with = SubscriptionSerializer::class)
public data class Subscription(
    public val productId: String = "",
    public val active: Boolean = false,
    public val periodType: String? = null,
    public val lastPaywallAt: String? = null,
    public val showPaywall: Boolean = false,
    public val unsubscribedAt: String? = null,
) {
    public companion object
}
