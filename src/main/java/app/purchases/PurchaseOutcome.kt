/*
 * Two closed result families: PurchaseOutcome has a success, a failure and a skipped case, while
 * RestoreOutcome has only a success or a failure, so a when over either needs no else.
 */
package app.purchases

/** How a purchase through the app's payments ended. */
sealed interface PurchaseOutcome

/** The store took the payment: who bought which product, at what price. */
class PurchaseSuccess(val userId: String, val productId: String, val price: Double, val currency: String, val currencySymbol: String) : PurchaseOutcome

/**
 * Carries the failure as plain text, unlike RestoreFailed, which keeps the Throwable.
 */
class PurchaseFailed(val error: String) : PurchaseOutcome

/** The user left the store's purchase sheet: nothing was bought or refused. */
object RealCheckSkipped : PurchaseOutcome

/** How a restore of earlier purchases ended. */
sealed interface RestoreOutcome

class RestoreSuccess(val userId: String) : RestoreOutcome

class RestoreFailed(val error: Throwable) : RestoreOutcome
