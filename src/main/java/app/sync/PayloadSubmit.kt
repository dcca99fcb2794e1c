/*
 * Forwards the payload unchanged to the API service's updateCalneTecValue call.
 */
package app.sync

import app.remote.ApiClient

class PayloadSubmit(
    private val client: ApiClient,
) {
    suspend operator fun invoke(payload: Map<String, Any>){
        client.service.updateCalneTecValue(payload)
    }
}
