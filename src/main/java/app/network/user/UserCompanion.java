/*
 * Returns the shared ReviewOptionSerializer.INSTANCE as its kotlinx.serialization serializer on
 * every call.
 */
package app.network.user;

public final class UserCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ReviewOptionSerializer.INSTANCE;
    }
}
