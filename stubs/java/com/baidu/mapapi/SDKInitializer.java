/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    /** The stand-in has no engine to start. */
    public static void initialize(Context context) {
    }
}
