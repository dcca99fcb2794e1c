/*
 * Ignores the CustomerInfo and the created flag on success, and on error logs the PurchasesError
 * with Timber.e, with kind formatted as a decimal number ahead of it.
 */
package app.purchases.callbacks

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.LogInCallback
import timber.log.Timber

/** Log-in callback whose caller waits for nothing: a failure is only logged, tagged with [kind]. */
class PurchaseCallbackImpl(val kind: Int) : LogInCallback {
    override fun onReceived(customerInfo: CustomerInfo, created: Boolean) = Unit

    override fun onError(error: PurchasesError) {
        Timber.e("RevenueCat log-in failed (%d): %s", kind, error)
    }
}
