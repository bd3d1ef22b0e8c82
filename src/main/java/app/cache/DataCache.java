/*
 * Keeps one process-wide cache of up to 20 LottieComposition values by string key and evicts the
 * least recently used beyond that; a null key makes get return null and put do nothing.
 */
package app.cache;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class DataCache {
    private static final DataCache INSTANCE = new DataCache();
    private final LruCache<String, LottieComposition> cache;

    DataCache() {
        cache = new LruCache<>(20);
    }

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public LottieComposition get(String key) {
        if (key == null) return null;

        return cache.get(key);
    }

    public void put(String key, LottieComposition value) {
        if (key == null) return;

        cache.put(key, value);
    }
}
