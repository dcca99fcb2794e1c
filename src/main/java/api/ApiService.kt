/*
 * Adapts the HTTP client to the sync store's Api, so that saving a plan action sends a remote
 * update.
 */
package api

import app.sync2.SyncStore
import io.ktor.client.HttpClient
import network.remote.RemoteDataSource

/**
 * The app's API client as the plan store's remote side holds it ([kind] as ProviderFactory gives
 * it): saving the values of one plan action sends them to roadmap/item/{id}.
 */
class ApiService(val client: HttpClient, val kind: Int) : SyncStore.Api {
    /**
     * A fresh RemoteDataSource is built for each save; kind is not read here.
     */
    override suspend fun save(code: Int, values: Map<String, Any?>) = RemoteDataSource(client).updateAction(code, values)
}
