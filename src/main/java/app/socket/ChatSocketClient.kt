package app.socket

import app.json.JsonObjectHelper
import app.resources.FlagRequest
import app.resources.MessageHistory
import com.fenlerex.core.entities.Message
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.request
import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import io.ktor.client.plugins.websocket.webSocketSession
import io.ktor.client.request.setBody
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import kotlinx.serialization.json.Json
import java.net.URI

internal class ChatSocketClient(
    private val client: HttpClient,
    private val socketClient: HttpClient,
    val json: Json,
) {
    /**
     * Null before connect() and after disconnect(); methods that use !! throw while it is null.
     */
    var session: DefaultClientWebSocketSession? = null

    suspend fun connect() {
        // Only the host is kept, so the socket URL always uses wss on the fixed path /v1/chat.
        val host = URI(System.getProperty("fenlerex.chat.baseUrl", "https://api.chat.example/")).host
        val url = "wss://$host/v1/chat"
        session = socketClient.webSocketSession(url)

        // A close reason that has already completed means the server closed the socket during the
        // handshake. This is logged, and the session is still kept.
        if (session!!.closeReason.isCompleted) {
            uf.d_2.a.j("socketClient")
            uf.d_2.a.a("Socket was closed after init")
        }
    }

    suspend fun sendMessage(text: String) {
        // A closed socket makes the send a logged no-op instead of an exception.
        if (session!!.closeReason.isCompleted) {
            uf.d_2.a.j("socketClient")
            uf.d_2.a.a("Websocket is closed. Unable to send $text")
            return
        }
        // The text is sent as a JSON object with a single "message" field.
        val message = JsonObjectHelper.toJsonElement(mapOf("message" to text))
        session!!.send(Frame.Text(message.toString()))

        uf.d_2.a.j("socketClient")
        uf.d_2.a.a("Message successfully send: $text")
    }

    suspend fun disconnect() {
        uf.d_2.a.j("socketClient")
        uf.d_2.a.a("Closing websocket")
        // The session is cleared even if it was never opened, so calling this twice is harmless.
        session?.close()
        session = null
    }

    suspend fun submitData(payload: Map<String, Any>) {
        val response = client.request(FlagRequest()) {
            setBody(JsonObjectHelper.toJsonElement(payload))
            method = Dd.y_2.d
        }

        // Any status other than the expected one is reported as FlagException(0), and the response
        // body is ignored.
        if (response.status != Dd.A_2.C) {
            throw Message.FlagException(0)
        }
    }

    suspend fun fetchRemoteMessages(): List<RemoteMessage> {
        val response = client.request(MessageHistory()) {
            method = Dd.y_2.b
        }
        return response.body()
    }
}
