// Stand-in for com.revenuecat.purchases.interfaces.LogInCallback of the RevenueCat Purchases SDK, which no
// registry here serves. Billing stand-in: the customer info it hands over has no entitlements (unpaid).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface LogInCallback {
    fun onReceived(customerInfo: CustomerInfo, created: Boolean)
    fun onError(error: PurchasesError)
}
