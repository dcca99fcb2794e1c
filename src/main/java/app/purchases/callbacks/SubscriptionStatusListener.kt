/*
 * Forwards each customer info update to onActive or onInactive, letting
 * PaymentsClient.isSubscribed decide which.
 */
package app.purchases.callbacks

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class SubscriptionStatusListener(
    val owner: PaymentsClient,
    val onActive: () -> Unit,
    val onInactive: () -> Unit
) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        // Exactly one of the two callbacks runs per update.
        if (PaymentsClient.isSubscribed(customerInfo)) {
            onActive()
        } else {
            onInactive()
        }
    }
}
