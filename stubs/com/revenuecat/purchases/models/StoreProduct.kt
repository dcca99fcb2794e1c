// Stand-in for com.revenuecat.purchases.models.StoreProduct of the RevenueCat Purchases SDK, which no
// registry here serves. Billing stand-in: no store product is fetched; only a test may make one.
package com.revenuecat.purchases.models

interface StoreProduct {
    val price: Price
}
