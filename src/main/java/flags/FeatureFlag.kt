/*
 * Gives the remote config's feature flag key a short name for flag checks.
 */
package flags

import config.RemoteConfigKey

/** The remote flags as the share screen's StateSyncCoroutine names them: talmeRen is RemoteConfigKey.FeatureFlag (talme_ren_enabled). */
object FeatureFlag {
    val talmeRen = RemoteConfigKey.FeatureFlag
}
