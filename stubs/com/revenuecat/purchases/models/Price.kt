// Stand-in for com.revenuecat.purchases.models.Price of the RevenueCat Purchases SDK, which no registry
// here serves: a store product's price.
package com.revenuecat.purchases.models

class Price(
    /** The price in millionths of the currency unit: 4990000 is 4.99. */
    val amountMicros: Long,
    /** ISO 4217 code, e.g. "USD". */
    val currencyCode: String,
)
