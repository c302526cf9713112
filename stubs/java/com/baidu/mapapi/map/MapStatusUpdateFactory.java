/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
