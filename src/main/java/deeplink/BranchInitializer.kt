/*
 * Wraps the Branch SDK for deep links and exposes the resulting payload state. The constructor
 * registers Branch for the process. An activity then calls one of the two session starters, and
 * both pass the same callback adapter. The payload flow starts at InitialState, and readers
 * observe it through the read-only view.
 */
package deeplink

import android.content.Context
import androidx.activity.ComponentActivity
import app.callback.MultiCallbackAdapter
import io.branch.referral.Branch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class BranchInitializer(context: Context) {

    /**
     * A JSON parser configured to skip keys it does not recognise.
     */
    @Suppress("UNCHECKED_CAST")
    val json = Json { ignoreUnknownKeys = true } // UiActionLambda2's kind 23

    /**
     * Mutable source of the current deep-link payload. It starts at InitialState.
     */
    val state = MutableStateFlow<DeepLinkPayload>(InitialState)

    /**
     * Read-only view of state, so collectors cannot push values into it.
     */
    val links = state.asStateFlow()

    /**
     * A single adapter instance is reused as the Branch callback by both session starters.
     */
    private val handler = MultiCallbackAdapter(this, 21)

    init {
        // Sets up the Branch SDK singleton once per process.
        Branch.getAutoInstance(context)
    }

    /**
     * Calls reInit() on the session builder, with no explicit link data.
     */
    fun startSession(activity: ComponentActivity) {
        Branch.sessionBuilder(activity).apply {
            withCallback(handler)
        }.reInit()
    }

    /**
     * Calls init() on the session builder and passes the launching intent's data URI to Branch.
     */
    fun startSessionFromIntent(activity: ComponentActivity) {
        Branch.sessionBuilder(activity).apply {
            withCallback(handler)
            withData(activity.intent.data)
        }.init()
    }
}
