/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A line made from PolylineOptions. */
public final class Polyline extends Overlay {
    final List<LatLng> points;
    final int width;
    final List<Integer> colors;

    Polyline(List<LatLng> points, int width, List<Integer> colors) {
        this.points = points;
        this.width = width;
        this.colors = colors;
    }
}
