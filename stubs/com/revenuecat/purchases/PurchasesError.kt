// Stand-in for com.revenuecat.purchases.PurchasesError of the RevenueCat Purchases SDK, which no registry
// here serves. Billing stand-in: no purchase is made, so no call reports one.
package com.revenuecat.purchases

class PurchasesError(
    /** The error's readable text. */
    val message: String,
)
