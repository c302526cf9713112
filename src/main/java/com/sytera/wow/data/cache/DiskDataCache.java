/*
 * Persists entries as Java-serialized CacheItem objects in a DiskLruCache folder. Writes are
 * serialized and committed on the executor, so add returns before the data reaches disk, and a get
 * made right after may not find it. Reads run on the calling thread. getCacheItem deserializes the
 * entry through a class-name filter, and get and isExpired both pass the result to
 * checkCacheExpired, which queues removal of stale keys. The folder sits under the external cache
 * directory when that is available, otherwise under the internal one.
 */
package com.sytera.wow.data.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.sytera.library.common.disklrucache.DiskLruCache;
import com.sytera.wow.domain.executor.ThreadExecutor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;

public class DiskDataCache<T> extends DataCacheBase {
    private DiskLruCache cache;

    public DiskDataCache(Context context, ThreadExecutor threadExecutor) {
        super(threadExecutor);
        File cacheDir = getDiskCacheDir(context, "data");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        try {
            // Opens with one value per key, written and read at index 0 below, and a size cap of
            // 20 * 1024 * 1024 = 20,971,520 bytes.
            cache = DiskLruCache.open(getDiskCacheDir(context, "data"), getAppVersion(context), 1, 20 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(String key) {
        try {
            cache.remove(key);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public <T extends Serializable> void add(String key, T item) {
        this.add(key, item, CacheItem.NEVER_EXPIRATION_TIME);
    }

    @Override
    public <T extends Serializable> void add(final String key, T item, long expirationTime) {
        // The CacheItem, and with it the start of its lifetime, is created on the calling thread,
        // so expiry counts from the add call, not from when the background write finishes.
        final CacheItem<T> cacheItem = new CacheItem<>(item, expirationTime);
        executeAsynchronously(new Runnable() {
            @Override
            public void run() {
                DiskLruCache.Editor editor = null;
                try {
                    // When edit returns null, this call writes nothing.
                    editor = cache.edit(key);
                    if (editor != null) {
                        OutputStream outputStream;
                        ObjectOutputStream objectOutputStream;
                        try {
                            outputStream = editor.newOutputStream(0);
                            objectOutputStream = new ObjectOutputStream(outputStream);
                            objectOutputStream.writeObject(cacheItem);
                            objectOutputStream.close();
                            outputStream.close();
                            // Both streams are closed before commit, so every serialized byte is
                            // written before the entry is published; an IOException aborts the
                            // edit instead.
                            editor.commit();
                        } catch (IOException e) {
                            editor.abort();
                        }
                        // flush runs after either a commit or an abort.
                        cache.flush();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T extends Serializable> T get(String key) {
        CacheItem<Object> cacheItem = getCacheItem(key);
        // The cast is unchecked because the stored type is not recorded: asking for the wrong T
        // fails with ClassCastException at the caller's assignment, not here.
        return (cacheItem == null || checkCacheExpired(key, cacheItem))
                ? null
                : (T) cacheItem.getContent();
    }

    @Override
    public boolean isExpired(String key) {
        CacheItem<Object> cacheItem = getCacheItem(key);
        // A missing or unreadable entry counts as expired.
        return cacheItem != null
                ? checkCacheExpired(key, cacheItem)
                : true;
    }

    /**
     * Reads and deserializes the entry. Returns null when the key is absent, when reading or
     * class lookup fails, or when the entry names a class that this app does not cache (the
     * folder may lie on shared storage).
     */
    private CacheItem<Object> getCacheItem(String key) {
        CacheItem<Object> cacheItem = null;
        try {
            DiskLruCache.Snapshot snapshot = cache.get(key);
            if (snapshot != null) {
                try {
                    InputStream inputStream;
                    ObjectInputStream objectInputStream;
                    inputStream = snapshot.getInputStream(0);
                    objectInputStream = new ObjectInputStream(inputStream) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            // Strips array markers so that element types are checked too:
                            // "[[Ljava.util.Date;" becomes "java.util.Date;", and a primitive
                            // array such as "[I" becomes "I", whose length of 1 lets it pass.
                            String name = desc.getName().replaceFirst("^\\[+L?", "");
                            // Any class outside these prefixes throws InvalidClassException, an
                            // IOException that the outer catch logs, so getCacheItem returns null.
                            if (name.length() > 1 && !name.startsWith("com.sytera.wow.")
                                    && !name.startsWith("java.lang.") && !name.startsWith("java.util.")
                                    && !name.startsWith("java.math.")) {
                                throw new InvalidClassException(desc.getName(), "not cached by this app");
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    cacheItem = (CacheItem<Object>) objectInputStream.readObject();
                    objectInputStream.close();
                    inputStream.close();
                } finally {
                    // The snapshot is closed even when reading throws; the exception then reaches
                    // the outer catch blocks.
                    snapshot.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cacheItem;
    }

    private File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    public int getAppVersion(Context context) {
        // Falls back to 1 when the package lookup fails, so the cache can still be opened.
        int versionCode = 1;
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
