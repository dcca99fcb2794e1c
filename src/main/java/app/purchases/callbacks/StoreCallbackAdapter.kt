/*
 * Resumes a waiting coroutine with whatever the library delivers, either a product list or
 * customer info. Because the continuation is typed Any, one adapter serves both lookups. Errors
 * resume the coroutine with an exception whose type depends on kind.
 */
package app.purchases.callbacks

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.GetStoreProductsCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.CustomerInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StoreCallbackAdapter(
    val continuation: CancellableContinuation<Any>,
    // 0: errors are reported as a plain Exception carrying the message
    val kind: Int
) : GetStoreProductsCallback, ReceiveCustomerInfoCallback {

    override fun onReceived(storeProducts: List<StoreProduct>) {
        continuation.resume(storeProducts)
    }

    override fun onReceived(customerInfo: CustomerInfo) {
        continuation.resume(customerInfo)
    }

    override fun onError(error: PurchasesError) {
        if (kind == 0) {
            continuation.resumeWithException(Exception(error.message))
        } else {
            // Any kind other than 0 wraps the PurchasesError, so callers keep its full detail.
            continuation.resumeWithException(PurchasesException(error))
        }
    }
}
