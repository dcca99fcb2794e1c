/*
 * Gathers many small configuration blocks and key selectors into one function type, picked by
 * arity. They cover navigation argument types, ktor client setup (auth, timeouts, default request,
 * response logging, user agent and retries), a JSON builder and id getters. Each branch first
 * casts p1 to the type it expects, so an argument of the wrong kind throws ClassCastException.
 * Configuring blocks return Unit, the selectors return an id, and branch 9 returns true so it can
 * serve as a predicate.
 */
package app.survey3

import android.os.Build
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.account2.items.CategoryItem as FeatureItem
import app.model.DocumentCategory
import app.model.InsightCategory
import app.network.resources.LogRequestAction
import app.support.SerialDescriptors
import evaluation.Item as EvaluationItem
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.UserAgentConfig
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.json.JsonBuilder

// arity selects which configuration block runs
class ConfigLambda(val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Arities 0 to 19 have their own branches; any other value, negatives included, falls to
        // the else branch, which behaves like branch 19.
        when (arity) {
            0 -> {
                // Branches 0 and 1 do nothing beyond the cast, which still fails on an argument
                // that does not match.
                p1 as Enum<*>
                return Unit
            }

            1 -> {
                p1 as String
                return Unit
            }

            // Sets the argument type to Int; branch 3 does the same for String. The receiver that
            // also returns is not used.
            2 -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.IntType
                }
                return Unit
            }

            3 -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.StringType
                }
                return Unit
            }

            // Branches 4, 5, 6 and 17 serve as key selectors, each mapping an item to its id.
            4 -> return (p1 as DocumentCategory).id
            5 -> return (p1 as InsightCategory).id
            6 -> return (p1 as FeatureItem).id
            // Adds one bearer provider with ktor's defaults: it loads and refreshes no tokens itself.
            // Branch 9 is its predicate and always answers true.
            7 -> {
                (p1 as AuthConfig).also { config: AuthConfig ->
                    config.providers.add(
                        BearerAuthProvider(
                            { null },
                            { null },
                            ConfigLambda(9) as (HttpRequestBuilder) -> Boolean, null
                        )
                    )
                }
                return Unit
            }

            // Each timeout is 60 * 1000 = 60000 ms, so connecting, the whole request and socket
            // inactivity each get 60 seconds.
            8 -> {
                (p1 as HttpTimeoutConfig).also { config: HttpTimeoutConfig ->
                    config.connectTimeoutMillis = 60 * 1_000L
                    config.requestTimeoutMillis = 60 * 1_000L
                    config.socketTimeoutMillis = 60 * 1_000L
                }
                return Unit
            }

            // Returned boxed, which lets the cast in branch 7 use this instance as a Boolean
            // predicate.
            9 -> return true
            // System.getProperty falls back to the built-in address when the property is unset, so
            // a JVM system property can point the client at another base URL.
            10 -> {
                (p1 as DefaultRequest.DefaultRequestBuilder).also { config: DefaultRequest.DefaultRequestBuilder ->
                    config.url(System.getProperty("fenlerex.api.baseUrl", "https://operational.api.example/"))
                    // Adds the JSON content type and API key after the base URL is set. Branch 11 adds
                    // them the same way but keeps the default base URL.
                    SerialDescriptors.applyDefaultHeaders(config)
                }
                return Unit
            }

            11 -> {
                (p1 as DefaultRequest.DefaultRequestBuilder).also { config: DefaultRequest.DefaultRequestBuilder ->
                    SerialDescriptors.applyDefaultHeaders(config)
                }
                return Unit
            }

            // Every response is passed to a newly created LogRequestAction, one instance per
            // response.
            12 -> {
                (p1 as ResponseObserverConfig).also { config: ResponseObserverConfig ->
                    config.onResponse { LogRequestAction()(it) }
                }
                return Unit
            }

            // Produces, for example, Android-<manufacturer>-<model>, with both values read from
            // the device when this block runs.
            13 -> {
                (p1 as UserAgentConfig).also { config: UserAgentConfig ->
                    config.agent = "Android-${Build.MANUFACTURER}-${Build.MODEL}"
                }
                return Unit
            }

            // Allows at most one retry, and only after a 5xx server error.
            14 -> {
                (p1 as HttpRequestRetryConfig).also { config: HttpRequestRetryConfig ->
                    config.retryOnServerErrors(maxRetries = 1)
                }
                return Unit
            }

            // Branches 15, 16 and 19 all make boolean navigation arguments: 15 defaults to false,
            // 16 has no default, and 19 defaults to true.
            15 -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.BoolType
                    config.defaultValue = false
                }
                return Unit
            }

            16 -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.BoolType
                }
                return Unit
            }

            17 -> return (p1 as EvaluationItem).id
            // Parses leniently, ignores unknown keys and replaces invalid input values with
            // defaults; on output it writes nulls and default values explicitly and indents the
            // text.
            18 -> {
                (p1 as JsonBuilder).also { config: JsonBuilder ->
                    config.isLenient = true
                    config.ignoreUnknownKeys = true
                    config.coerceInputValues = true
                    config.explicitNulls = true
                    config.encodeDefaults = true
                    config.prettyPrint = true
                }
                return Unit
            }

            19 -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.BoolType
                    config.defaultValue = true
                }
                return Unit
            }

            else -> {
                (p1 as NavArgumentBuilder).also { config: NavArgumentBuilder ->
                    config.type = NavType.BoolType
                    config.defaultValue = true
                }
                return Unit
            }
        }
    }
}
