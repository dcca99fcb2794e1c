/*
 * Declares a paywall configured once with the Application and then registered per placement, with
 * two default methods layered on registerPaywall. present only narrows its feature block's type
 * with an unchecked cast, and purchase forwards its three arguments to present in the same order,
 * so the product id becomes the placement.
 */
package app.paywall

import android.app.Application

/**
 * The paywall: set up once with the application, then registered for a placement.
 */
interface PaywallHelper {
    fun configureDornetia(application: Application)

    /**
     * Registers [placement]; [onDismissed] runs when its paywall is closed and [feature] is the
     * placement's feature block, run when the placement lets the user through.
     */
    fun registerPaywall(placement: String, onDismissed: (() -> Unit)?, feature: (() -> Unit)?)

    /** [registerPaywall] as the hubs call it (UiActionLambda 9, EvaluationActionFunction 3): their feature blocks are `() -> Any?`, run for effect. */
    @Suppress("UNCHECKED_CAST")
    fun present(placement: String, onDismissed: (() -> Unit)?, feature: (() -> Any?)?) = registerPaywall(placement, onDismissed, feature as (() -> Unit)?)

    /** [present] as ScreenActionReference 0 calls it on the plan summary. */
    fun purchase(productId: String, onSuccess: (() -> Unit)?, onUserCancelledFlow: (() -> Any?)?) = present(productId, onSuccess, onUserCancelledFlow)
}
