/*
 * Keeps entries in an in-process LruCache, storing them as CacheItem wrappers so that expiry works
 * the same way as on disk. Inserts run on the executor, while reads run on the caller's thread,
 * and expired hits are removed through the base class.
 */
package com.sytera.wow.data.cache;

import android.support.v4.util.LruCache;

import com.sytera.wow.domain.executor.ThreadExecutor;

import java.io.Serializable;

public class MemoryDataCache extends DataCacheBase {
    private LruCache<String, CacheItem<Object>> cache;

    public MemoryDataCache(ThreadExecutor threadExecutor) {
        super(threadExecutor);
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        // Without a sizeOf override, LruCache counts each entry as 1, so this limit is a number of
        // entries: for a 256 MB heap it is 268,435,456 / 8 = 33,554,432.
        cache = new LruCache<String, CacheItem<Object>>(cacheSize);
    }

    @Override
    public void remove(String key) {
        cache.remove(key);
    }

    @Override
    public <T extends Serializable> void add(String key, T item) {
        this.add(key, item, CacheItem.NEVER_EXPIRATION_TIME);
    }

    @Override
    public <T extends Serializable> void add(final String key, T item, long expirationTime) {
        final CacheItem<Object> cacheItem = new CacheItem<>(item, expirationTime);
        executeAsynchronously(new Runnable() {
            @Override
            public void run() {
                cache.put(key, cacheItem);
            }
        });
    }

    @Override
    public <T extends Serializable> T get(String key) {
        CacheItem<Object> cacheItem = cache.get(key);
        return (cacheItem == null || checkCacheExpired(key, cacheItem))
                ? null
                : (T) cacheItem.getContent();
    }

    @Override
    public boolean isExpired(String key) {
        CacheItem<Object> cacheItem = cache.get(key);
        return cacheItem != null
                ? checkCacheExpired(key, cacheItem)
                : true;
    }

}
