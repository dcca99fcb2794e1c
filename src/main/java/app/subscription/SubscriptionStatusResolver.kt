package app.subscription

import com.onesignal.user.internal.subscriptions.SubscriptionModel
import com.onesignal.user.internal.subscriptions.SubscriptionStatus

/**
 * Resolves whether a subscription is enabled and which status to report for it.
 * It is enabled only when opted in, subscribed and having a non-empty address.
 */
class SubscriptionStatusResolver {
    fun getSubscriptionEnabledAndStatus(
        model: SubscriptionModel
    ): Pair<Boolean, SubscriptionStatus> {
        var optedIn = false
        val subscriptionStatus: SubscriptionStatus
        // Enabled requires all three: opted in, SUBSCRIBED and a non-empty address.
        if (model.optedIn && model.status == SubscriptionStatus.SUBSCRIBED && model.address.isNotEmpty()) {
            optedIn = true
            subscriptionStatus = SubscriptionStatus.SUBSCRIBED
        } else {
            // Not opted in always reports UNSUBSCRIBE. Otherwise the stored status is kept, so
            // SUBSCRIBED with an empty address gives (false, SUBSCRIBED).
            subscriptionStatus = if (!model.optedIn) SubscriptionStatus.UNSUBSCRIBE else model.status
        }

        return Pair(optedIn, subscriptionStatus)
    }
}
