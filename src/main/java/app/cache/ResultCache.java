/*
 * Process-wide single instance wrapping an LruCache of at most 20 entries, read by string key as
 * Lottie compositions.
 */
package app.cache;

import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

public final class ResultCache {
    public static final ResultCache INSTANCE = new ResultCache();
    public final LruCache cache = new LruCache(20);

    public final LottieComposition get(String override) {
        // A null key returns null before the cache is touched, since androidx LruCache does not
        // accept null keys.
        if (override == null) {
            return null;
        }
        return (LottieComposition) cache.get(override);
    }
}
