/*
 * Runs SyncStore with object implementations of its Remote, Api and Local parts that record each
 * call, and checks what each store call passed on: refreshPlans stores the fetched list,
 * saveCategories stores its argument, and saveMap sends its code and map through the API.
 */
package app.sync2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test

class SyncStoreTest {
    @Test
    fun refreshStoresTheFetchedListAndSaveMapSendsTheValues() = runBlocking {
        val saved = mutableListOf<List<Any?>>()
        val sent = mutableListOf<Pair<Int, Map<String, Any?>>>()
        val remote = object : SyncStore.Remote {
            override val api = object : SyncStore.Api {
                override suspend fun save(code: Int, values: Map<String, Any?>) {
                    sent += code to values
                }
            }
            override suspend fun fetchAll(): List<Any?> = listOf("sleep", "diet")
        }
        val local = object : SyncStore.Local {
            override suspend fun saveAll(items: List<Any?>) {
                // The single-element overload of += applies here, so each saved list is added
                // whole and saved ends as a list of lists.
                saved += items
            }
        }
        val store = SyncStore(remote, local, Dispatchers.Default)

        store.refreshPlans()
        store.saveCategories(listOf("sleep"))
        // saveMap returns a suspend block; it runs only when withContext invokes it on the store's
        // dispatcher.
        withContext(store.dispatcher, store.saveMap(7, mapOf("added" to true)))

        assertEquals(listOf(listOf("sleep", "diet"), listOf("sleep")), saved)
        assertEquals(listOf(7 to mapOf("added" to true)), sent)
    }
}
