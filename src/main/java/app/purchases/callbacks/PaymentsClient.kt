package app.purchases.callbacks

import android.content.Context
import app.billing.EntitlementChecker
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The app's RevenueCat payments: tells whether the customer's subscription is active.
 */
class PaymentsClient(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
) : EntitlementChecker {
    override fun isActive(customerInfo: CustomerInfo): Boolean = isSubscribed(customerInfo)

    companion object {
        /** True while the customer has at least one active subscription. */
        fun isSubscribed(customerInfo: CustomerInfo): Boolean = customerInfo.activeSubscriptions.isNotEmpty()
    }
}
