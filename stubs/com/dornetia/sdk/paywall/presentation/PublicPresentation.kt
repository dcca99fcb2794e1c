// Stand-in for com.dornetia.sdk.paywall.presentation.register of the Dornetia paywall SDK (not served
// here). It records the placement and presents nothing; a feature block runs only for a user the app
// has set ACTIVE, as a gated placement lets a subscriber through.
package com.dornetia.sdk.paywall.presentation

import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.delegate.SubscriptionStatus

fun Dornetia.register(placement: String, params: Map<String, Any?>? = null) {
    registrations.add(placement to params)
}

fun Dornetia.register(placement: String, handler: PaywallPresentationHandler?, feature: (() -> Unit)?) {
    registrations.add(placement to null)
    if (subscriptionStatus == SubscriptionStatus.ACTIVE) feature?.invoke()
}
