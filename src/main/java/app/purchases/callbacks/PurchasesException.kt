/*
 * Exception that carries the library's PurchasesError to coroutine callers.
 */
package app.purchases.callbacks

import com.revenuecat.purchases.PurchasesError

class PurchasesException(val error: PurchasesError) : Exception(error.toString())
