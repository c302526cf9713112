/*
 * Wraps a cached value with the time it was created and an optional lifetime in milliseconds, so
 * callers can ask whether it has outlived that lifetime.
 */
package com.sytera.wow.data.cache;

import java.io.Serializable;

class CacheItem<T> implements Serializable {

    public final static long  NEVER_EXPIRATION_TIME = -1;
    private T                 content;
    private long              lastUpdateTime;
    private long              expirationTime;

    public CacheItem(T content) {
        this(content, NEVER_EXPIRATION_TIME);
    }

    public CacheItem(T content, long expirationTime) {
        this.expirationTime = expirationTime;
        this.content = content;
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public T getContent() {
        return content;
    }

    public boolean isExpired() {
        boolean ret = false;
        if (expirationTime != NEVER_EXPIRATION_TIME) {
            long currentTime = System.currentTimeMillis();
            // The test is strictly greater: with a lifetime of 60000 ms, an item is still fresh
            // exactly 60000 ms after creation and expired at 60001 ms.
            if ((currentTime - lastUpdateTime) > expirationTime) {
                ret = true;
            }
        }
        return ret;
    }

}
