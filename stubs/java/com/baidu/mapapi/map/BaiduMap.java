/*
 * Plain stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry), written from
 * the app's calls: it draws no map; it only keeps what the app
 * gives it so that the map screens' own code runs.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map of a MapView or TextureMapView. It keeps the overlays added to it, in order, its map
 * type and status, and its listeners. Nothing is drawn, so nothing is clicked on screen: a test
 * clicks a marker with performMarkerClick(marker), taking the marker from getOverlays().
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus mapStatus;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /**
     * Moves the map at once to the update's status. The status listener hears the start, the
     * change and the finish of the move, as after a pan.
     */
    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.status;
        if (onMapStatusChangeListener != null) {
            onMapStatusChangeListener.onMapStatusChangeStart(mapStatus);
            onMapStatusChangeListener.onMapStatusChange(mapStatus);
            onMapStatusChangeListener.onMapStatusChangeFinish(mapStatus);
        }
    }

    /** The status last set, or null before any. */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Makes the overlay the options describe (a Marker for MarkerOptions, a Polyline for PolylineOptions) and keeps it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        overlays.clear();
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /**
     * Clicks a marker as a tap on it would: the click listener gets it if it is on the map.
     * Returns what the listener returns, or false when there is no listener or the marker is gone.
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener == null || !overlays.contains(marker)) return false;
        return onMarkerClickListener.onMarkerClick(marker);
    }
}
