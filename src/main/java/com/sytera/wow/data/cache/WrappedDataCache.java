/*
 * Combines a memory cache and a disk cache built on one executor. Every write and removal goes to
 * both, and reads try memory first, falling back to disk when memory returns null.
 */
package com.sytera.wow.data.cache;

import android.content.Context;

import com.sytera.wow.domain.executor.ThreadExecutor;

import java.io.Serializable;

public class WrappedDataCache implements DataCache {
    private DataCache memoryDataCache;
    private DataCache diskDataCache;

    public WrappedDataCache(Context context, ThreadExecutor threadExecutor) {
        memoryDataCache = new MemoryDataCache(threadExecutor);
        diskDataCache = new DiskDataCache(context, threadExecutor);
    }

    @Override
    public void remove(String key) {
        memoryDataCache.remove(key);
        diskDataCache.remove(key);
    }

    @Override
    public <T extends Serializable> void add(String key, T item) {
        memoryDataCache.add(key, item);
        diskDataCache.add(key, item);
    }

    @Override
    public <T extends Serializable> void add(String key, T item, long expirationTime) {
        memoryDataCache.add(key, item, expirationTime);
        diskDataCache.add(key, item, expirationTime);
    }

    @Override
    public <T extends Serializable> T get(String key) {
        T itemCache = memoryDataCache.get(key);
        if (itemCache == null) {
            // A disk hit is not copied back into memory, so later reads keep going to disk until
            // the next add.
            itemCache = diskDataCache.get(key);
        }
        return itemCache;
    }

    @Override
    public boolean isExpired(String key) {
        // A key held only on disk still reports expired, because memory treats a missing entry as
        // expired.
        return memoryDataCache.isExpired(key) || diskDataCache.isExpired(key);
    }
}
