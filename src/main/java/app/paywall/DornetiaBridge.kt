/*
 * Implements PaywallHelper by tying a paywall SDK to the purchase controller. configureDornetia
 * configures the SDK with the controller, then requests customer info from the Purchases shared
 * instance through a UserClient built from the controller's payments and two SubscriptionCallback
 * objects. registerPaywall builds a presentation handler and registers it for a placement. The
 * handler's dismiss hook runs the caller's onDismissed, and its present hook leads back into this
 * bridge.
 */
package app.paywall

import app.profile.DispatchingLambda
import android.app.Application
import app.analytics.UserClient
import app.billing.SubscriptionCallback
import app.billing.DornetiaPurchaseController
import app.purchases.callbacks.PaymentsClient
import analytics3.AnalyticsHelper
import com.revenuecat.purchases.Purchases
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.paywall.presentation.PaywallInfo
import com.dornetia.sdk.paywall.presentation.PaywallPresentationHandler
import com.dornetia.sdk.paywall.presentation.register

class DornetiaBridge(
    val controller: DornetiaPurchaseController,
    val analyticsHelper: AnalyticsHelper
) : PaywallHelper {
    override fun configureDornetia(application: Application) {
        Dornetia.configure(application, "YOUR_DORNETIA_API_KEY", controller)
        val onPurchased = SubscriptionCallback(controller, 2)
        val onFailed = SubscriptionCallback(controller, 3)
        // This unchecked cast throws ClassCastException if the controller's payments is not a
        // PaymentsClient.
        val payments = controller.payments as PaymentsClient
        // The customer info is handed to the UserClient instead of being returned here.
        Purchases.sharedInstance.getCustomerInfo(
            UserClient(payments, onPurchased, onFailed, 2)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun registerPaywall(
        placement: String,
        onDismissed: (() -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val handler = PaywallPresentationHandler().apply {
            // Kind 0 casts its argument to PaywallInfo and calls onDismissed only when it is
            // non-null, so a null onDismissed is allowed here.
            onDismiss(PaywallCallback(onDismissed, 0) as (PaywallInfo) -> Unit)
            onPresent(DispatchingLambda(this@DornetiaBridge, 4)::invoke)
        }
        // onError is passed as the feature argument.
        Dornetia.instance.register(placement = placement, handler = handler, feature = onError)
    }
}
