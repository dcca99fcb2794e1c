// Stand-in for com.dornetia.sdk.Dornetia of the Dornetia paywall SDK, which no registry here serves.
// It shows no paywall and makes no purchase; it keeps what the app sent it.
package com.dornetia.sdk

import android.app.Application
import com.dornetia.sdk.delegate.SubscriptionStatus
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController

class Dornetia private constructor() {
    /** Every register() call, in order: the placement or event name and its parameters. */
    val registrations: MutableList<Pair<String, Map<String, Any?>?>> = mutableListOf()

    /** The user attributes sent so far; a later value for a key replaces the earlier one. */
    val userAttributes: MutableMap<String, Any?> = mutableMapOf()

    /** The app's purchase controller, given at configure: a paywall's buy and restore buttons call it. */
    var purchaseController: PurchaseController? = null

    /** The status the app last set; the stand-in never sets it itself. */
    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.UNKNOWN
        private set

    @JvmName("updateSubscriptionStatus")
    fun setSubscriptionStatus(status: SubscriptionStatus) {
        subscriptionStatus = status
    }

    companion object {
        val instance: Dornetia by lazy { Dornetia() }

        var initialized = false

        fun configure(application: Application, apiKey: String, purchaseController: PurchaseController? = null) {
            instance.purchaseController = purchaseController
            initialized = true
        }
    }
}
