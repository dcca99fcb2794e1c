/*
 * Decides from the stored user and two remote config values whether the screen is blocked. It also
 * copies the paywall's access point key and skip flag into the state.
 */
package app.belbenia

import app.config.ConfigFlag
import app.config.PaywallWrapper
import app.remoteconfig.PaywallKeys
import app.remoteconfig.RemoteConfigHelper
import app.remoteconfig.RemoteConfigKeys
import app.repository.MultiTypeHolder
import kotlinx.coroutines.flow.update

suspend fun loadRemoteConfig(
    dataStore: MultiTypeHolder,
    remoteConfigHelper: RemoteConfigHelper,
    viewModel: BelbeNiaViewModel
) {
    val user = dataStore.getUser()
    // These casts throw if the helper returns another type, and they do so before the state is
    // updated.
    val isEnabled = (remoteConfigHelper.getValue(
        RemoteConfigKeys.General.BelbeNia
    ) as ConfigFlag).enabled
    val wrapper = remoteConfigHelper.getValue(
        PaywallKeys.Paywall
    ) as PaywallWrapper
    val paywallConfig = wrapper.config

    viewModel.uiState.update {
        // The screen is Blocked only if the feature flag and the paywall are both enabled and the
        // user lacks access. Any false condition unblocks it.
        val blockedState = if (isEnabled && paywallConfig.enabled && !user.hasAccess) {
            BlockState.Blocked
        } else {
            BlockState.Unblocked
        }
        it.copy(
            state = blockedState,
            accessPointKeyToPaywall = paywallConfig.accessPointKey,
            canSkipPaywall = paywallConfig.canSkip
        )
    }
}
