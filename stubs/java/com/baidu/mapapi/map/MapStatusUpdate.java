/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

/** A change of the map status, applied by BaiduMap.setMapStatus. */
public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
