/*
 * Fetches the plan categories through a RemoteDataSource over the API's client and converts each
 * one to an item, running the whole call on the given dispatcher.
 */
package source

import api.ApiService
import app.sync2.SyncStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.remote.RemoteDataSource

/** The longevity plan on the server (roadmap?version=2), as the app's categories, fetched on [dispatcher]. */
class ApiDataSource(val kind: Int, override val api: ApiService, val dispatcher: CoroutineDispatcher) : SyncStore.Remote {
    /**
     * A new RemoteDataSource is built on every fetch, so nothing is cached between calls.
     */
    override suspend fun fetchAll(): List<Any?> = withContext(dispatcher) {
        RemoteDataSource(api.client).fetchCategories().map { it.toItem() }
    }
}
