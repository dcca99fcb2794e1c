package app.error

/**
 * Result of a purchase call that did not produce a product: an error message or a cancellation.
 */
interface ErrorModel
