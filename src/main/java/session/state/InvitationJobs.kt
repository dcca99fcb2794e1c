/*
 * Two suspend blocks call the invitation endpoints through the client held by the given
 * ComponentState, both turning the params map into a JSON object before sending. The share block
 * posts the params and returns the server's reply object as it is. The status block puts the
 * conversion update, reads the reply, and turns a true status into an exception.
 */
package session.state

import app.network.resources.Conversion
import app.network.resources.Invitation
import com.fenlerex.core.entities.Invitation.UpdateConversionStatusException
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import json.toJsonObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/** Shares an invitation: the params go to /v1/invitation, the invitation the server made comes back. */
class ShareInvitationCoroutine(val repository: ComponentState, val params: Map<String, Any?>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        repository.config.client.post(Invitation()) { setBody(toJsonObject(params)) }.body<JsonObject>()
}

/** Sends an invite's new status to /v1/invitation/conversion; a reply with status true is refused. */
class UpdateStatusCoroutine(val repository: ComponentState, val params: Map<String, Any?>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reply = repository.config.client.put(Conversion()) { setBody(toJsonObject(params)) }.body<JsonObject>()
        // Only a status present and reading true throws. A missing key passes quietly, and a false
        // status returns normally.
        if (reply["status"]?.jsonPrimitive?.boolean == true) {
            // The message carries latest_conversion_count as JSON text, or the text "null" when
            // that key is absent.
            throw UpdateConversionStatusException(reply["latest_conversion_count"].toString())
        }
    }
}
