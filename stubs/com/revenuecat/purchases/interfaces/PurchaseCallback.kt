// Stand-in for com.revenuecat.purchases.interfaces.PurchaseCallback of the RevenueCat Purchases SDK,
// which no registry here serves. Billing stand-in: no purchase is made, so it is never completed.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction

interface PurchaseCallback {
    fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo)
    fun onError(error: PurchasesError, userCancelled: Boolean)
}
