// Stand-in for com.revenuecat.purchases.models.StoreTransaction of the RevenueCat Purchases SDK, which no
// registry here serves. Billing stand-in: no purchase is made, so no transaction exists.
package com.revenuecat.purchases.models

class StoreTransaction
