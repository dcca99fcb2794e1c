/*
 * Exposes the purchases coroutine message repository under the messages package.
 */
package messages

typealias MessageRepository = app.purchases.coroutines.MessageRepository
