/*
 * Implements EntitlementChecker and PaymentsHelper over Purchases.sharedInstance, turning each
 * callback API into a suspend call with suspendCancellableCoroutine and mapping the answer to a
 * PurchaseOutcome or RestoreOutcome. A purchase first fetches the store product by id and only
 * then opens the purchase flow; a PurchasesException thrown while waiting becomes a failed outcome
 * instead of escaping.
 */
package app.purchases.callbacks

import android.app.Activity
import android.content.Context
import app.billing.EntitlementChecker
import app.error.ErrorInfo
import app.error.ProductInfo
import app.payments.PaymentsHelper
import app.purchases.PurchaseFailed
import app.purchases.PurchaseOutcome
import app.purchases.PurchaseSuccess
import app.purchases.RealCheckSkipped
import app.purchases.RestoreFailed
import app.purchases.RestoreOutcome
import app.purchases.RestoreSuccess
import com.android.billingclient.api.ProductDetails
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.models.StoreProduct
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The app's RevenueCat payments: tells whether the customer's subscription is active, and makes and
 * restores purchases through the shared Purchases instance.
 */
class PaymentsClient(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
) : EntitlementChecker, PaymentsHelper {
    /**
     * Defers to the companion's isSubscribed, so code without an instance applies the same rule.
     */
    override fun isActive(customerInfo: CustomerInfo): Boolean = isSubscribed(customerInfo)

    override suspend fun purchase(activity: Activity, product: ProductDetails, basePlanId: String?, offerId: String?): PurchaseOutcome {
        // The store's own product for it, as RevenueCat reads it from Play.
        val storeProduct = try {
            (suspendCancellableCoroutine { Purchases.sharedInstance.getProducts(listOf(product.productId), StoreCallbackAdapter(it, 1)) } as List<*>)
                .firstOrNull() as StoreProduct? ?: return PurchaseFailed("No such product: ${product.productId}")
        } catch (e: PurchasesException) {
            // A failed product fetch ends the purchase here with the error's message, and the
            // purchase flow never opens.
            return PurchaseFailed(e.error.message)
        }
        val params = PurchaseParams.Builder(activity, storeProduct).build()
        // The answer is matched by type: ProductInfo becomes a success under the current appUserID
        // with the product's price and currency, ErrorInfo a failure with its message, and any
        // other value RealCheckSkipped.
        return when (val result = suspendCancellableCoroutine { Purchases.sharedInstance.purchase(params, ProductPurchaseCallback(storeProduct, it)) }) {
            is ProductInfo -> PurchaseSuccess(Purchases.sharedInstance.appUserID, result.productId, result.price, result.currencyCode, result.currencySymbol)
            is ErrorInfo -> PurchaseFailed(result.errorMessage)
            else -> RealCheckSkipped
        }
    }

    override suspend fun restorePurchases(): RestoreOutcome = try {
        // The restore answer is cast to CustomerInfo, and the success records its
        // originalAppUserId, whereas purchase records appUserID.
        val info = suspendCancellableCoroutine { Purchases.sharedInstance.restorePurchases(StoreCallbackAdapter(it, 1)) } as CustomerInfo
        RestoreSuccess(info.originalAppUserId)
    } catch (e: PurchasesException) {
        // The exception itself is kept, unlike purchase, which keeps only the message text.
        RestoreFailed(e)
    }

    companion object {
        /** True while the customer has at least one active subscription. */
        fun isSubscribed(customerInfo: CustomerInfo): Boolean = customerInfo.activeSubscriptions.isNotEmpty()
    }
}
