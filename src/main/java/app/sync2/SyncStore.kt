package app.sync2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps the local copy of a remote list: a refresh fetches the whole list and stores it, a save
 * stores the given list. Both run on [dispatcher].
 */
class SyncStore(val remote: Remote, val local: Local, val dispatcher: CoroutineDispatcher) {

    suspend fun refreshPlans() = withContext(dispatcher, fetchAndSave())

    suspend fun saveCategories(categories: List<Any?>) = withContext(dispatcher, saveList(categories))

    /** The server side: the whole list, and the API that saves the values of one entry. */
    interface Remote {
        val api: Api
        suspend fun fetchAll(): List<Any?>
    }

    interface Api {
        suspend fun save(code: Int, values: Map<String, Any?>)
    }

    /** The local side, replaced as a whole. */
    interface Local {
        suspend fun saveAll(items: List<Any?>)
    }
}
