// Stand-in for com.revenuecat.purchases.CustomerInfo of the RevenueCat Purchases SDK, which no registry
// here serves. Billing stand-in: it carries no entitlements, so the user counts as unpaid.
package com.revenuecat.purchases

class CustomerInfo
