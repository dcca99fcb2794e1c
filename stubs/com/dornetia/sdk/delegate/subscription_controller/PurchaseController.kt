// Stand-in for com.dornetia.sdk.delegate.subscription_controller.PurchaseController of the Dornetia paywall
// SDK (not served here): the app's side of a paywall's purchase and restore buttons.
package com.dornetia.sdk.delegate.subscription_controller

import android.app.Activity
import com.android.billingclient.api.ProductDetails
import com.dornetia.sdk.delegate.PurchaseResult
import com.dornetia.sdk.delegate.RestorationResult

interface PurchaseController {
    suspend fun purchase(activity: Activity, product: ProductDetails, basePlanId: String?, offerId: String?): PurchaseResult

    suspend fun restorePurchases(): RestorationResult
}
