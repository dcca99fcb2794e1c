package app.cache;

import w.n_2;

public final class ResultCache {
    public static final ResultCache INSTANCE = new ResultCache();
    /**
     * Bounded cache created with capacity 20, keyed by override string.
     */
    public final n_2 cache = new n_2(20);

    /**
     * A null override returns null without touching the cache; otherwise the cached value or
     * whatever the cache yields for a miss.
     */
    public final A4.a_2 get(String override) {
        if (override == null) {
            return null;
        }
        return (A4.a_2) cache.get(override);
    }
}
