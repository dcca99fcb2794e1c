/*
 * Sets a new device id on Amplitude's identity and keeps the current user id, but only when the
 * instance reports that it built successfully.
 */
package analytics

import com.amplitude.core.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType

class UpdateDeviceIdLambda(
    private val target: Amplitude,
    private val deviceId: String
) {
    suspend fun run() {
        // await suspends until the build outcome is known; a false result leaves the identity
        // untouched.
        val identityResult = target.isBuilt.await()

        if (identityResult) {
            val identityStorage = target.idContainer.identityManager
            val currentIdentity = identityStorage.getIdentity()
            // Identity takes the current userId first and the passed deviceId second.
            val newIdentity = Identity(currentIdentity.userId, deviceId)
            identityStorage.setIdentity(newIdentity, IdentityUpdateType.Updated)
        }
    }
}
