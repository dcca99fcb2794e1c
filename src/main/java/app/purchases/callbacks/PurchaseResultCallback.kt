/*
 * Resumes a waiting coroutine with PurchaseSuccess(0) on completion. On failure it throws a
 * PurchasesException into the coroutine, so callers get errors as exceptions rather than values.
 */
package app.purchases.callbacks

import app.result.PurchaseSuccess
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PurchaseResultCallback(
    val continuation: CancellableContinuation<Any>
) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        continuation.resume(PurchaseSuccess(0))
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        // The wrapper keeps the full PurchasesError for whoever catches it.
        continuation.resumeWithException(PurchasesException(error))
    }
}
