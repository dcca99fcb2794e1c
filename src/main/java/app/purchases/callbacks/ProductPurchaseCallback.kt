/*
 * Turns the purchase callback into the result of a waiting coroutine. It always resumes with a
 * value and never throws: ProductInfo, UserCancelled or ErrorInfo. On success it describes the
 * purchase using the customer's first active subscription and the given product's price.
 */
package app.purchases.callbacks

import app.error.ErrorInfo
import app.error.ProductInfo
import app.error.UserCancelled
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.CancellableContinuation
import java.util.Currency
import kotlin.coroutines.resume

class ProductPurchaseCallback(
    val product: StoreProduct,
    val continuation: CancellableContinuation<Any>
) : PurchaseCallback {
    override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
        // firstOrNull picks one entry when several subscriptions are active, and gives null when
        // none are.
        val subId = customerInfo.activeSubscriptions.firstOrNull()
        if (subId != null) {
            // Keeps the text before the first colon, so "premium:monthly" becomes "premium".
            val productIdProduct = subId.substringBefore(":")
            val currency = Currency.getInstance(product.price.currencyCode)
            // The price is converted from micros, so 4_990_000 becomes 4.99.
            continuation.resume(
                ProductInfo(
                    productId = productIdProduct,
                    currencyCode = currency.currencyCode ?: "",
                    currencySymbol = currency.symbol ?: "",
                    price = product.price.amountMicros.toDouble() / 1_000_000.0
                )
            )
        } else {
            continuation.resume(ErrorInfo(""))
        }
    }

    override fun onError(error: PurchasesError, userCancelled: Boolean) {
        // A cancellation is reported as UserCancelled, not ErrorInfo, so callers can tell it apart
        // from failures.
        continuation.resume(if (userCancelled) UserCancelled else ErrorInfo(error.message))
    }
}
