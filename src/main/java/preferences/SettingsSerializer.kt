/*
 * DataStore serializer that stores one OnboardingBundle protobuf message: a read parses the whole
 * stream, and a write emits the message's bytes.
 */
package preferences

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.account.OnboardingBundle
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * The serializer of the app's local bundle DataStore (ProviderFactory, kind 7): the user, the
 * onboarding preferences and the cached content, as one [OnboardingBundle] message.
 */
class SettingsSerializer(val kind: Int) : Serializer<OnboardingBundle> {
    /**
     * When nothing is stored yet, DataStore uses the default instance, with every field at its
     * protobuf default.
     */
    override val defaultValue: OnboardingBundle get() = OnboardingBundle.getDefaultInstance()

    // A file-backed DataStore reads from the file's own stream.
    override suspend fun readFrom(input: InputStream): OnboardingBundle = try {
        OnboardingBundle.parseFrom(input as FileInputStream)
    } catch (e: InvalidProtocolBufferException) {
        // Wrapping the error in CorruptionException lets a DataStore corruption handler, if one is
        // installed, replace the unreadable data.
        throw CorruptionException("Cannot read the stored bundle", e)
    }

    override suspend fun writeTo(t: OnboardingBundle, output: OutputStream) = t.writeTo(output)
}
