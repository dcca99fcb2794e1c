// Stand-in for com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener of the RevenueCat
// Purchases SDK, which no registry here serves. Billing stand-in: the customer info it hands over has no
// entitlements (unpaid).
package com.revenuecat.purchases.interfaces

import com.revenuecat.purchases.CustomerInfo

interface UpdatedCustomerInfoListener {
    fun onReceived(customerInfo: CustomerInfo)
}
