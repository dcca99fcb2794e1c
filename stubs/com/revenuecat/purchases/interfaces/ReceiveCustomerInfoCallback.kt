// Stand-in for com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback of the RevenueCat
// Purchases SDK, which no registry here serves. Billing stand-in: the customer info it hands over has no
// entitlements (unpaid).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError

interface ReceiveCustomerInfoCallback {
    fun onReceived(customerInfo: CustomerInfo)
    fun onError(error: PurchasesError)
}
