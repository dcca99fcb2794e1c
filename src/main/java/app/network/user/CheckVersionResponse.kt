/*
 * Carries a version-check reply, a maintenance flag and a minimum version, with defaults for
 * absent keys.
 */
package app.network.user

import kotlinx.serialization.Serializable

@Serializable(with = CheckVersionResponseSerializer::class)
public data class CheckVersionResponse(
    public val maintenanceFlag: Boolean = false,
    public val minVersion: String = "",
) {
    public companion object
}
