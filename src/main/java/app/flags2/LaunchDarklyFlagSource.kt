/*
 * Resolves a flag through a LaunchDarkly client, using the state's current value both as the
 * default and to pick the variation type. Boolean and String values map directly to the matching
 * typed variation. SerialNamed values are encoded to JSON, sent as the default, and the returned
 * JSON is decoded back into a SerialNamed. close shuts down the client.
 */
package app.flags2

import app.profile.DispatchingLambda
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import belsarel.EnablePaymentsResponse
import belsarel.PaywallFlowResponse
import app.config.ConfigFlag
import belsarel.BelsaRelResponse
import belsarel.SerialNamed
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import kotlinx.serialization.PolymorphicSerializer

class LaunchDarklyFlagSource(val launchDarkly: LDClient) : TalmeRenJob {
    /**
     * Registers the four SerialNamed subclasses for polymorphic encoding and decoding. A
     * SerialNamed of any other subtype has no registered serializer here.
     */
    val module: SerializersModule = SerializersModule {
        polymorphic(SerialNamed::class) {
            subclass(BelsaRelResponse::class)
            subclass(EnablePaymentsResponse::class)
            subclass(PaywallFlowResponse::class)
            subclass(ConfigFlag::class)
        }
    }

    val json: Json = Json(
        builderAction = DispatchingLambda(this, 6)::invoke,
    )

    public override fun evaluate(state: UiState<*>): Any? {
        // The current value is the default LaunchDarkly returns when the flag cannot be evaluated.
        val toggleable = state.value()
        val flag = state.key

        return when (toggleable) {
            is Boolean -> {
                launchDarkly.boolVariation(flag, toggleable)
            }
            is String -> {
                launchDarkly.stringVariation(flag, toggleable)
            }
            is SerialNamed -> {
                val element = LDValue.parse(json.encodeToString(PolymorphicSerializer(SerialNamed::class), toggleable))

                // The flag's JSON is read back as an object and tagged with the value's own type before decoding.
                launchDarkly.jsonValueVariation(flag, element).toJsonString().let { json.decodeFromString(JsonObject.serializer(), it) }
                    .plus("type" to JsonPrimitive(toggleable.discriminatorName))
                    .let(::JsonObject)
                    .let { json.decodeFromString(PolymorphicSerializer(SerialNamed::class), it.toString()) }
            }
            else -> {
                // Only Boolean, String and SerialNamed values are supported; any other value type
                // fails here.
                throw IllegalArgumentException()
            }
        }
    }

    public override fun close() {
        launchDarkly.close()
    }
}
