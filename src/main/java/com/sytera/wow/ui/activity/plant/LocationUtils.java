package com.sytera.wow.ui.activity.plant;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's position (WGS-84) as last known to the location providers. initLocation refreshes
 * longitude and latitude from the newest fix; they keep their values (0 at first) when there is
 * none or location access is not granted.
 */
public class LocationUtils {
    public static double longitude;
    public static double latitude;

    private LocationUtils() {
    }

    public static void initLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        Location newest = null;
        for (String provider : locationManager.getProviders(true)) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            } catch (SecurityException e) {
                // No permission for this provider: try the others.
            }
        }
        if (newest != null) {
            longitude = newest.getLongitude();
            latitude = newest.getLatitude();
        }
    }
}
