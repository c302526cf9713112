// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.disklrucache;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A cache of entries on disk, each a fixed number of values, bounded in total size: when it grows
 * past maxSize the least recently used entries are deleted. Value i of an entry is the file
 * "&lt;md5 of key&gt;.i" in the directory, so any key can be used. A change of appVersion or
 * valueCount empties the cache.
 */
public final class DiskLruCache {
    private static final String VERSION_FILE = "version";
    private static final String TMP_SUFFIX = ".tmp";

    private final File directory;
    private final int valueCount;
    private final long maxSize;
    private final Set<String> editing = new HashSet<>();

    private DiskLruCache(File directory, int valueCount, long maxSize) {
        this.directory = directory;
        this.valueCount = valueCount;
        this.maxSize = maxSize;
    }

    public static DiskLruCache open(File directory, int appVersion, int valueCount, long maxSize) throws IOException {
        if (maxSize <= 0 || valueCount <= 0) {
            throw new IllegalArgumentException("maxSize and valueCount must be positive");
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("cannot create cache directory " + directory);
        }
        byte[] version = (appVersion + "," + valueCount).getBytes("UTF-8");
        File versionFile = new File(directory, VERSION_FILE);
        if (!Arrays.equals(version, readAll(versionFile))) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            FileOutputStream out = new FileOutputStream(versionFile);
            try {
                out.write(version);
            } finally {
                out.close();
            }
        }
        DiskLruCache cache = new DiskLruCache(directory, valueCount, maxSize);
        cache.trimToSize();
        return cache;
    }

    /**
     * The entry's values, or null when the key has no complete entry. Reading marks it as used.
     */
    public synchronized Snapshot get(String key) throws IOException {
        String name = fileName(key);
        File[] files = new File[valueCount];
        for (int i = 0; i < valueCount; i++) {
            files[i] = new File(directory, name + "." + i);
            if (!files[i].isFile()) {
                return null;
            }
        }
        InputStream[] ins = new InputStream[valueCount];
        long now = System.currentTimeMillis();
        for (int i = 0; i < valueCount; i++) {
            files[i].setLastModified(now);
            ins[i] = new FileInputStream(files[i]);
        }
        return new Snapshot(ins);
    }

    /**
     * An editor for the entry, or null when another edit of it is in progress.
     */
    public synchronized Editor edit(String key) throws IOException {
        String name = fileName(key);
        if (!editing.add(name)) {
            return null;
        }
        return new Editor(name);
    }

    /**
     * Deletes the entry; false when it was absent or is being edited.
     */
    public synchronized boolean remove(String key) throws IOException {
        String name = fileName(key);
        if (editing.contains(name)) {
            return false;
        }
        boolean removed = false;
        for (int i = 0; i < valueCount; i++) {
            File file = new File(directory, name + "." + i);
            if (file.exists()) {
                if (!file.delete()) {
                    throw new IOException("cannot delete " + file);
                }
                removed = true;
            }
        }
        return removed;
    }

    /**
     * Every committed value is already in its own file, so there is nothing buffered to write; the
     * size bound is enforced again.
     */
    public synchronized void flush() throws IOException {
        trimToSize();
    }

    private synchronized void completeEdit(Editor editor, boolean success) throws IOException {
        try {
            for (int i = 0; i < valueCount; i++) {
                File tmp = new File(directory, editor.name + "." + i + TMP_SUFFIX);
                if (!tmp.exists()) {
                    continue;
                }
                if (success) {
                    File clean = new File(directory, editor.name + "." + i);
                    clean.delete();
                    if (!tmp.renameTo(clean)) {
                        throw new IOException("cannot commit " + clean);
                    }
                } else {
                    tmp.delete();
                }
            }
        } finally {
            editing.remove(editor.name);
        }
        if (success) {
            trimToSize();
        }
    }

    /**
     * Deletes least recently used entries until the committed values fit in maxSize.
     */
    private void trimToSize() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        Map<String, List<File>> entries = new HashMap<>();
        long size = 0;
        for (File file : files) {
            String fileName = file.getName();
            int dot = fileName.indexOf('.');
            if (dot <= 0 || fileName.endsWith(TMP_SUFFIX) || fileName.equals(VERSION_FILE)) {
                continue;
            }
            String name = fileName.substring(0, dot);
            if (editing.contains(name)) {
                continue;
            }
            List<File> list = entries.get(name);
            if (list == null) {
                list = new ArrayList<>();
                entries.put(name, list);
            }
            list.add(file);
            size += file.length();
        }
        while (size > maxSize && !entries.isEmpty()) {
            String oldest = null;
            long oldestTime = Long.MAX_VALUE;
            for (Map.Entry<String, List<File>> entry : entries.entrySet()) {
                long time = entry.getValue().get(0).lastModified();
                if (time < oldestTime) {
                    oldestTime = time;
                    oldest = entry.getKey();
                }
            }
            for (File file : entries.remove(oldest)) {
                size -= file.length();
                file.delete();
            }
        }
    }

    private static String fileName(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        FileInputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } finally {
            in.close();
        }
    }

    /**
     * Writes the values of one entry; they replace the old ones only on commit.
     */
    public final class Editor {
        private final String name;
        private boolean done;

        private Editor(String name) {
            this.name = name;
        }

        public OutputStream newOutputStream(int index) throws IOException {
            if (index < 0 || index >= valueCount) {
                throw new IllegalArgumentException("index " + index + " out of 0.." + (valueCount - 1));
            }
            if (done) {
                throw new IllegalStateException("edit already completed");
            }
            return new FileOutputStream(new File(directory, name + "." + index + TMP_SUFFIX));
        }

        public void commit() throws IOException {
            complete(true);
        }

        public void abort() throws IOException {
            complete(false);
        }

        private void complete(boolean success) throws IOException {
            if (done) {
                throw new IllegalStateException("edit already completed");
            }
            done = true;
            completeEdit(this, success);
        }
    }

    /**
     * The values of one entry as read by get; close it when done.
     */
    public final class Snapshot implements Closeable {
        private final InputStream[] ins;

        private Snapshot(InputStream[] ins) {
            this.ins = ins;
        }

        public InputStream getInputStream(int index) {
            return ins[index];
        }

        @Override
        public void close() {
            for (InputStream in : ins) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }
    }
}
