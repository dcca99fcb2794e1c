package app.error

/**
 * Result of a purchase call that the user cancelled.
 */
object UserCancelled : ErrorModel
