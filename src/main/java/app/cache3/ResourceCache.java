package app.cache3;

import app.dispatch2.DiskCache;
import app.dispatch2.MemoryCache;
import java.util.LinkedHashMap;

public final class ResourceCache {
    public static final Object LOCK = new Object();
    public final MemoryCache memoryCache = new MemoryCache(2);
    public final DiskCache diskCache = new DiskCache(5);

    public static final LinkedHashMap ENTRIES = new LinkedHashMap();
}
