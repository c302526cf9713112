/*
 * Base for the memory and disk caches: it holds the executor that runs their background work. When
 * a read finds an expired item, it reports the item as expired and queues its removal on that
 * executor.
 */
package com.sytera.wow.data.cache;

import android.support.annotation.NonNull;

import com.sytera.wow.domain.executor.ThreadExecutor;

public abstract class DataCacheBase implements DataCache {
    private ThreadExecutor threadExecutor;

    public DataCacheBase(ThreadExecutor threadExecutor) {
        this.threadExecutor = threadExecutor;
    }

    protected boolean checkCacheExpired(final String key, @NonNull CacheItem item) {
        boolean expired = item.isExpired();
        if (expired) {
            // The caller gets its answer at once; the stale entry stays until the queued task
            // calls the subclass's remove.
            executeAsynchronously(new Runnable() {
                @Override
                public void run() {
                    remove(key);
                }
            });
        }
        return expired;
    }

    protected void executeAsynchronously(Runnable runnable) {
        threadExecutor.execute(runnable);
    }

}
