/*
 * Declares suspending purchase and restore calls that return outcome types; a purchase names a
 * billing product with optional base plan and offer ids, and takes the Activity to start from. The
 * alias gives the billing client type the helper's implementation name.
 */
package app.payments

import android.app.Activity
import app.purchases.PurchaseOutcome
import app.purchases.RestoreOutcome
import app.purchases.callbacks.PaymentsClient
import com.android.billingclient.api.ProductDetails

/** The purchases the paywall's purchase controller makes. */
interface PaymentsHelper {
    suspend fun purchase(activity: Activity, product: ProductDetails, basePlanId: String?, offerId: String?): PurchaseOutcome

    suspend fun restorePurchases(): RestoreOutcome
}

/** The RevenueCat payments are the app's PaymentsClient. */
typealias RevenueCatPaymentsHelper = PaymentsClient
