package app.dispatch2

/**
 * The plan store and the client that sends plan changes, kept as given: each user casts them to
 * the type it works with.
 */
class BitmapStore(@JvmField val store: Any?, @JvmField val userClient: Any?)
