package remoteconfig

import app.flags2.LaunchDarklyFlagSource
import app.flags2.TalmeRenJob
import app.flags2.UiState

/** The remote flags (LaunchDarkly): `app.flags2.TalmeRenJob`. */
typealias RemoteConfigHelper = TalmeRenJob
/** The LaunchDarkly source of the flags. */
typealias LaunchDarklyRemoteConfigHelper = LaunchDarklyFlagSource

/** A Boolean flag's value (the start-up flow's `get`). */
operator fun RemoteConfigHelper.get(key: UiState<Boolean>): Boolean = evaluate(key) as Boolean
