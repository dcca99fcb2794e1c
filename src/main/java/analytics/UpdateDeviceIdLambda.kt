package analytics

import amplitude.Amplitude
import identity.UserState

class UpdateDeviceIdLambda(
    private val target: Amplitude,
    private val deviceId: String
) {
    suspend fun run() {
        val identityResult = target.identityDeferred.await()

        // When identity setup reports false, the stored user is left unchanged.
        if (identityResult) {
            val identityStorage = target.storeHolder().identityStorage
            val currentUserId = identityStorage.currentUser
            val oldDeviceId = deviceId
            val oldUserId = currentUserId.deviceId
            // UserState takes the passed deviceId first and the current deviceId second.
            val newDeviceIdAsUserState = UserState(oldDeviceId, oldUserId)
            identityStorage.updateUser(newDeviceIdAsUserState, 2)
        }
    }
}
