package app.subscription

import com.onesignal.user.internal.subscriptions.SubscriptionModel as SubscriptionRecord
import com.onesignal.user.internal.subscriptions.SubscriptionStatus as SubscriptionState

/**
 * Resolves whether a subscription is enabled and which status to report for it.
 * It is enabled only when opted in, subscribed and having a non-empty address.
 */
class SubscriptionStatusResolver {
    fun getSubscriptionEnabledAndStatus(
        model: SubscriptionRecord
    ): Pair<Boolean, SubscriptionState> {
        var optedIn = false
        val subscriptionStatus: SubscriptionState
        // Enabled requires all three: opted in, SUBSCRIBED and a non-empty address.
        if (model.optedIn && model.status == SubscriptionState.SUBSCRIBED && model.address.isNotEmpty()) {
            optedIn = true
            subscriptionStatus = SubscriptionState.SUBSCRIBED
        } else {
            // Not opted in always reports UNSUBSCRIBE. Otherwise the stored status is kept, so
            // SUBSCRIBED with an empty address gives (false, SUBSCRIBED).
            subscriptionStatus = if (!model.optedIn) SubscriptionState.UNSUBSCRIBE else model.status
        }

        return Pair(optedIn, subscriptionStatus)
    }
}
