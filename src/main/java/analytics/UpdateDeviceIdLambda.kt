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
            // Identity takes the current userId first and the passed deviceId second.
            val newDeviceIdAsUserState = Identity(currentUserId.userId, deviceId)
            identityStorage.setIdentity(newDeviceIdAsUserState, IdentityUpdateType.Updated)
        }
    }
}
