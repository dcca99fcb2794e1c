/*
 * Replaces the device id in Amplitude's identity and keeps the stored user id, once the instance
 * has finished building.
 */
package analytics

import com.amplitude.core.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType

class SetDeviceIdLambda(
    private val target: Amplitude,
    private val deviceId: String
) {
    suspend fun run() {
        // Suspends until the instance is built before it reads or writes the identity.
        target.isBuilt.await()

        val identityStorage = target.idContainer.identityManager
        // oldDeviceId holds the current userId, which Identity takes first, with the new device id
        // second.
        val oldDeviceId = identityStorage.getIdentity().userId
        val updatedDeviceId = deviceId
        val updatedDeviceIdAsUserState =
            Identity(oldDeviceId, updatedDeviceId)
        identityStorage.setIdentity(updatedDeviceIdAsUserState, IdentityUpdateType.Updated)
    }
}
