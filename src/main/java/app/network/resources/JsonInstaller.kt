/*
 * Configures a Ktor client plugin chosen by kind. Kind 0 expects WebSockets.Config; any other kind
 * expects ContentNegotiationConfig and registers the given Json for JSON bodies. An argument of
 * the wrong type throws ClassCastException.
 */
package app.network.resources

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class JsonInstaller(
    val json: Json,
    val kind: Int
): Function1<Any, Unit> {
    override fun invoke(o: Any) {
        when (kind) {
            0 -> (o as WebSockets.Config).apply {
                // no settings are applied to this plugin
            }
            else -> (o as ContentNegotiationConfig).apply {
                json(json)
            }
        }

    }
}
