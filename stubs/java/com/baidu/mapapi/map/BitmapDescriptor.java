/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

/** An icon, kept as the resource id it was made from; nothing is decoded. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
