// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.util;

import java.util.Locale;

public class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A span of milliseconds as "HH:mm:ss" (hours may pass 24); a negative span shows as 00:00:00.
     */
    public static String formatLongToTimeStr(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
