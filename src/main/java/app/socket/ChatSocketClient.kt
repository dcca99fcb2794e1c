/*
 * Keeps one websocket session to the chat endpoint and makes two plain HTTP calls through a
 * separate client. connect() must run before sendMessage() or before MessageFlowCollector reads
 * the session, and disconnect() closes the session and clears it. submitData() sends the payload
 * as a JSON PATCH to the Flag resource and treats any status other than 200 as a failure.
 * fetchRemoteMessages() makes a GET request to the ChatHistory resource and decodes the response
 * body into a list.
 */
package app.socket

import app.model.Message
import app.network.resources.ChatHistory
import app.network.resources.Flag
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.request
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import json.toJsonObject
import kotlinx.serialization.json.Json
import java.net.URI
import timber.log.Timber

internal class ChatSocketClient(
    private val client: HttpClient,
    private val socketClient: HttpClient,
    val json: Json,
) {
    /**
     * Stays null until connect() succeeds; sendMessage() and MessageFlowCollector dereference it
     * with !!, so using them before connect() throws a NullPointerException.
     */
    var session: DefaultClientWebSocketSession? = null

    suspend fun connect() {
        // Scheme (http(s) becomes ws(s)), host and port are kept; the path is always /v1/chat.
        val base = URI(System.getProperty("fenlerex.chat.baseUrl", "https://api.chat.example/"))
        val url = "${base.scheme.replace("http", "ws")}://${base.authority}/v1/chat"
        session = socketClient.webSocketSession(url)

        // A completed closeReason means the peer already closed the socket during the handshake;
        // this case is only logged, and the closed session is kept.
        if (session!!.closeReason.isCompleted) {
            Timber.tag("socketClient")
            Timber.d("Socket was closed after init")
        }
    }

    suspend fun sendMessage(text: String) {
        // If the socket has closed, the text is dropped, only a log line is written, and no
        // exception reaches the caller.
        if (session!!.closeReason.isCompleted) {
            Timber.tag("socketClient")
            Timber.d("Websocket is closed. Unable to send $text")
            return
        }
        // The frame body is a JSON object with one key, for example {"message":"hi"}.
        val message = toJsonObject(mapOf("message" to text))
        session!!.send(Frame.Text(message.toString()))

        Timber.tag("socketClient")
        Timber.d("Message successfully send: $text")
    }

    suspend fun disconnect() {
        Timber.tag("socketClient")
        Timber.d("Closing websocket")
        session?.close()
        // Clearing the field means a new connect() is needed before the next sendMessage() or
        // collection.
        session = null
    }

    suspend fun submitData(payload: Map<String, Any>) {
        val response = client.request(Flag()) {
            setBody(toJsonObject(payload))
            method = HttpMethod.Patch
        }

        // Only exactly 200 counts as success, so 204 or any other 2xx status also throws
        // FlagException(0).
        if (response.status != HttpStatusCode.OK) {
            throw Message.FlagException(0)
        }
    }

    suspend fun fetchRemoteMessages(): List<RemoteMessage> {
        val response = client.request(ChatHistory()) {
            method = HttpMethod.Get
        }
        // The generic type comes from the return type, so the body is decoded as
        // List<RemoteMessage>.
        return response.body()
    }
}
