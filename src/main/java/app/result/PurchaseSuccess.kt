package app.result

/**
 * Result of a purchase call that went through; the purchase callback always sets [code] to 0.
 */
class PurchaseSuccess(val code: Int)
