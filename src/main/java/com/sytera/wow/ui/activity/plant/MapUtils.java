package com.sytera.wow.ui.activity.plant;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Map helpers for the plots: parsing a plot's outline and converting a GPS (WGS-84) position to
 * the Baidu map's BD-09 coordinates.
 */
public class MapUtils {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private MapUtils() {
    }

    /**
     * A plot outline is a list of "longitude,latitude" points separated by ';' (or '|', or white
     * space), e.g. "103.79,25.07;103.80,25.07;103.80,25.08". Points that do not parse are
     * skipped; null or empty text gives an empty list.
     */
    public static List<LatLng> getLandcoordinateArray(String landcoordinate) {
        List<LatLng> points = new ArrayList<>();
        if (landcoordinate == null) {
            return points;
        }
        for (String point : landcoordinate.trim().split("[;|\\s]+")) {
            String[] values = point.split(",");
            if (values.length != 2) {
                continue;
            }
            try {
                double lng = Double.parseDouble(values[0].trim());
                double lat = Double.parseDouble(values[1].trim());
                points.add(new LatLng(lat, lng));
            } catch (NumberFormatException e) {
                // not a point
            }
        }
        return points;
    }

    /**
     * WGS-84 to BD-09 (through GCJ-02); the result is {latitude, longitude}. Positions outside
     * China are not offset by GCJ-02.
     */
    public static double[] wgs2bd(double lat, double lon) {
        double gcjLat = lat;
        double gcjLon = lon;
        if (!outOfChina(lat, lon)) {
            double dLat = transformLat(lon - 105.0, lat - 35.0);
            double dLon = transformLon(lon - 105.0, lat - 35.0);
            double radLat = lat / 180.0 * Math.PI;
            double magic = Math.sin(radLat);
            magic = 1 - EE * magic * magic;
            double sqrtMagic = Math.sqrt(magic);
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            gcjLat = lat + dLat;
            gcjLon = lon + dLon;
        }
        double z = Math.sqrt(gcjLon * gcjLon + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLon) + 0.000003 * Math.cos(gcjLon * X_PI);
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
