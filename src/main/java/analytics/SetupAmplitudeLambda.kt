/*
 * Wires storage into the target Amplitude instance. Two remote identify stores are built from the
 * second instance's configuration: one passes null as its fourth argument and the other passes the
 * intercept name. A bitmap store goes in a private app directory. Finally, the second instance's
 * storage is initialized with the same config.
 */
package analytics

import amplitude.Amplitude
import android.content.Context
import identity.StorageConfig
import storage.RemoteStorage
import app.dispatch2.BitmapStore

class SetupAmplitudeLambda(
    private val target: Amplitude,
    private val amplitude: Amplitude,
) {
    suspend fun run(): Boolean {
        // This store is built from amplitude's configuration but assigned to target; it passes
        // null where the intercept store below passes its name.
        target.identifyStorage =
            RemoteStorage(
                amplitude.configuration.context,
                amplitude.configuration.instanceName,
                amplitude.configuration.storageProvider.createStorage(amplitude),
                null,
                amplitude.serverZone,
            )

        // Set up identify intercept storage
        target.identifyInterceptStorage =
            RemoteStorage(
                amplitude.configuration.context,
                amplitude.configuration.instanceName,
                amplitude.configuration.storageProvider.createStorage(amplitude),
                "amplitude-identify-intercept",
                amplitude.serverZone,
            )

        // Set up bitmap storage
        val bitmapStorageLocation = target.configuration
        // getDir creates the directory if it is absent and prefixes "app_". For example, instance
        // "main" gives "app_mainamplitude-kotlin-".
        val storageDirectory =
            bitmapStorageLocation.context.getDir(
                bitmapStorageLocation.instanceName + "amplitude-kotlin-",
                Context.MODE_PRIVATE,
            )
        // Unlike the remote stores, this config is read from target's configuration.
        val storageConfig =
            StorageConfig(
                instanceName = bitmapStorageLocation.instanceName,
                apiKey = bitmapStorageLocation.apiKey,
                buffer = bitmapStorageLocation.identityStore,
                storageDirectory = storageDirectory,
                storage = bitmapStorageLocation.storageProvider.createStorage(target),
            )
        target.bitmapStore = BitmapStore(storageConfig)

        // Initialize storage within the Amplitude instance.
        amplitude.initializeStorage(storageConfig)

        // This is the only return path; any failure above propagates as an exception instead.
        return true
    }
}
