// Stand-in for com.dornetia.sdk.Dornetia of the Dornetia paywall SDK, which no registry here serves.
// It makes no purchase; it keeps what the app sent it, and follows the app's activities from configure
// to present its plain paywall over the one in front (see paywall/presentation/PublicPresentation.kt).
package com.dornetia.sdk

import android.app.Activity
import android.app.Application
import android.os.Bundle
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

    /** The resumed activity, where a paywall shows; none while the app is in the background. */
    var activity: Activity? = null
        private set

    private val activities = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) { this@Dornetia.activity = activity }
        override fun onActivityPaused(activity: Activity) { if (this@Dornetia.activity === activity) this@Dornetia.activity = null }
        override fun onActivityCreated(activity: Activity, state: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @JvmName("updateSubscriptionStatus")
    fun setSubscriptionStatus(status: SubscriptionStatus) {
        subscriptionStatus = status
    }

    companion object {
        val instance: Dornetia by lazy { Dornetia() }

        var initialized = false

        fun configure(application: Application, apiKey: String, purchaseController: PurchaseController? = null) {
            instance.purchaseController = purchaseController
            application.registerActivityLifecycleCallbacks(instance.activities)
            initialized = true
        }
    }
}
