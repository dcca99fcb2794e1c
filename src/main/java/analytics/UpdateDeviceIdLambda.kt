package analytics

import com.amplitude.core.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityUpdateType

class UpdateDeviceIdLambda(
    private val target: Amplitude,
    private val deviceId: String
) {
    suspend fun run() {
        val identityResult = target.isBuilt.await()

        // When identity setup reports false, the stored user is left unchanged.
        if (identityResult) {
            val identityStorage = target.idContainer.identityManager
            val currentUserId = identityStorage.getIdentity()
            val oldDeviceId = deviceId
            val oldUserId = currentUserId.deviceId
            // Identity takes the passed deviceId first and the current deviceId second.
            val newDeviceIdAsUserState = Identity(oldDeviceId, oldUserId)
            identityStorage.setIdentity(newDeviceIdAsUserState, IdentityUpdateType.Updated)
        }
    }
}
