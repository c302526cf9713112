// Stands in for the class of the same name in the maker's library com.sytera.library, which
// cannot be had; written from the app's calls (only the members the app calls).
package com.sytera.library.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityUtil {
    private ConnectivityUtil() {
    }

    /**
     * Whether the device has a network connection, or is setting one up.
     */
    public static boolean isConnectedOrConnecting(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnectedOrConnecting();
    }
}
