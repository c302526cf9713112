/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

/** Options from which BaiduMap.addOverlay makes an overlay. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
