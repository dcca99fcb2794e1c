// Stand-in for com.revenuecat.purchases.CustomerInfo of the RevenueCat Purchases SDK, which no registry
// here serves. Billing stand-in: it carries no entitlements and no active subscription, so the user counts
// as unpaid; only a test's own call may pass other product ids.
package com.revenuecat.purchases

class CustomerInfo(
    /** Product ids of the subscriptions that are active now. */
    val activeSubscriptions: Set<String> = emptySet(),
)
