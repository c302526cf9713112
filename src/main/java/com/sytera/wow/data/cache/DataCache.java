/*
 * Contract for key-based caches of Serializable values with optional lifetimes, implemented by the
 * memory, disk and combined caches.
 */
package com.sytera.wow.data.cache;

import java.io.Serializable;

public interface DataCache {
    void remove(String key);

    <T extends Serializable> void add(String key, T item);

    <T extends Serializable> void add(String key, T item, long expirationTime);

    <T extends Serializable> T get(String key);

    boolean isExpired(String key);
}
