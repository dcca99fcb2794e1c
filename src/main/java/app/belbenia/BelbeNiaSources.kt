/*
 * Adapts the holders, the remote config and the paywall entry to the names BelbeNiaViewModel's
 * loaders read, and starts the screen. InitCoroutine runs loadRemoteConfig and then loadHabits in
 * the same coroutine, so habits load only after the remote step returns. If that step throws,
 * loadHabits is never called.
 */
package app.belbenia

import app.config.PaywallWrapper
import app.flags2.UiState
import app.model.User
import app.remoteconfig.RemoteConfigHelper
import app.repository.MultiTypeHolder
import belsarel.Configuration2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The signed-in user (the user holder's kind 4). */
suspend fun MultiTypeHolder.getUser(): User = awaitResult() as User

/** A remote flag's value (TalmeRenJob's evaluate). */
fun RemoteConfigHelper.getValue(key: UiState<*>): Any? = evaluate(key)

/** The habits screen's paywall entry of the paywall flow. */
val PaywallWrapper.config: Configuration2 get() = habits

/** The paywall entry's names as BelbeNia reads them: active, location. */
val Configuration2.enabled: Boolean get() = active
/**
 * Like enabled, this reads the field on every access and caches nothing.
 */
val Configuration2.accessPointKey: String get() = location

/**
 * BelbeNiaViewModel's start: the paywall state from the remote flags, then the habits one by one. As the
 * DI hands them in (DependencyProvider 32), the first holder is the suggested habits', the second the user's.
 */
class InitCoroutine(
    private val dataStore: MultiTypeHolder,
    private val viewModel: BelbeNiaViewModel,
    private val remoteConfig: MultiTypeHolder,
    private val remoteConfigHelper: RemoteConfigHelper,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadRemoteConfig(remoteConfig, remoteConfigHelper, viewModel)
        loadHabits(dataStore, viewModel)
    }
}
