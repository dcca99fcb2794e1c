/*
 * One-method contract: implementations reduce a RevenueCat CustomerInfo to a plain yes-or-no
 * answer.
 */
package app.billing

import com.revenuecat.purchases.CustomerInfo

/** Tells whether the customer's entitlement is active. */
interface EntitlementChecker {
    fun isActive(customerInfo: CustomerInfo): Boolean
}
