// Stand-in for com.revenuecat.purchases.Purchases of the RevenueCat Purchases SDK, which no registry here
// serves. Billing stand-in: it keeps the app user id it is logged in with and answers with customer info
// that has no entitlements or active subscriptions, so the user counts as unpaid.
package com.revenuecat.purchases

import com.revenuecat.purchases.interfaces.LogInCallback

class Purchases private constructor() {
    /** The RevenueCat app user id; null until the first log-in. */
    var appUserID: String? = null
        private set

    /** Logs in as [newAppUserID]; created is true when the id differs from the current one. */
    fun logIn(newAppUserID: String, callback: LogInCallback? = null) {
        val created = appUserID != newAppUserID
        appUserID = newAppUserID
        callback?.onReceived(CustomerInfo(), created)
    }

    companion object {
        @JvmStatic
        val sharedInstance: Purchases = Purchases()
    }
}
