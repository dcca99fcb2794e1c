package analytics

import amplitude.Amplitude
import identity.UserState

class SetDeviceIdLambda(
    private val target: Amplitude,
    private val deviceId: String
) {
    suspend fun run() {
        // Waits until identity is ready so the storage read below is initialised.
        target.identityDeferred.await()

        val identityStorage = target.storeHolder().identityStorage
        val oldDeviceId = identityStorage.currentUser.userId
        val updatedDeviceId = deviceId
        val updatedDeviceIdAsUserState =
            UserState(oldDeviceId, updatedDeviceId)
        // The new state keeps the stored userId and replaces only the device ID.
        identityStorage.updateUser(updatedDeviceIdAsUserState, 2)
    }
}
