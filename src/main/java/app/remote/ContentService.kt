/*
 * Declares one suspend call that returns an untyped list of items.
 */
package app.remote

/** Fetches the items a screen lists. */
interface ContentService {
    suspend fun fetchItems(): List<*>
}
