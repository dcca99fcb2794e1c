// Stand-in for com.revenuecat.purchases.interfaces.GetStoreProductsCallback of the RevenueCat Purchases
// SDK, which no registry here serves. Billing stand-in: products can't be fetched.
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreProduct

interface GetStoreProductsCallback {
    fun onReceived(storeProducts: List<StoreProduct>)
    fun onError(error: PurchasesError)
}
