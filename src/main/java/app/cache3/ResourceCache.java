/*
 * Holds process-wide state in two statics, a lock object and an insertion-ordered map. Each
 * instance also has its own identity store and event bridge from the analytics connector.
 */
package app.cache3;

import com.amplitude.analytics.connector.EventBridgeImpl;
import com.amplitude.analytics.connector.IdentityStoreImpl;
import java.util.LinkedHashMap;

public final class ResourceCache {
    public static final Object LOCK = new Object();
    public final IdentityStoreImpl memoryCache = new IdentityStoreImpl();
    public final EventBridgeImpl diskCache = new EventBridgeImpl();

    public static final LinkedHashMap ENTRIES = new LinkedHashMap();
}
