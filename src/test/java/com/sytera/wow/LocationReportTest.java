/*
 * Checks what the app sends when a GPS fix arrives after login. Fixes are simulated through
 * Robolectric's location manager shadow, and the stub server's recorded requests are read for the
 * driver report endpoint and the growth track endpoint. An accurate fix from a driver gives
 * exactly one position report, a planting manager's fix gives a track note, and an xsmgr fix sends
 * neither.
 */
package com.sytera.wow;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.sytera.wow.stub.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The GPS fixes the app registers for at its start, reported for a driver or a planting manager. */
public class LocationReportTest extends AppTestBase {

    /**
     * Builds a GPS-provider fix at the given position and accuracy, with altitude 1900 and both
     * wall and elapsed clocks set to now, and hands it to the listeners registered with the
     * location manager.
     */
    private static void fix(double lat, double lon, float accuracy) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(1900);
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
    }

    /**
     * Waits until the path has a recorded request, then parses the latest one.
     */
    private static JsonObject sent(final String path) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.lastRequest(path) != null;
            }
        });
        return server.lastRequest(path).json();
    }

    @Test
    public void aDriversFixIsReportedWithItsPositionAndTimeAndAVagueOneIsNot() throws Exception {
        StartTest.loginAs("driver", "123456");
        // This fix has accuracy 40; the single report counted below shows it was not sent.
        fix(20.0, 100.0, 40);
        // the app asks for a fix every 10 s
        shadowOf(Looper.getMainLooper()).idleFor(11, TimeUnit.SECONDS);
        // The second fix, accuracy 10, is the one reported.
        fix(25.08, 103.79, 10);
        JsonObject sent = sent("/mobapp/wlerp/locale/report/v1");
        // Counts every recorded request to the report path: exactly one proves the first fix sent
        // nothing.
        int reports = 0;
        for (StubServer.Received received : server.requests()) {
            reports += received.path.equals("/mobapp/wlerp/locale/report/v1") ? 1 : 0;
        }
        assertEquals(1, reports);
        assertEquals("u-driver", sent.get("usr_guid").getAsString());
        assertEquals(25.08, sent.get("lat").getAsDouble(), 1e-9);
        assertEquals(103.79, sent.get("lon").getAsDouble(), 1e-9);
        assertEquals(1900, sent.get("alt").getAsDouble(), 1e-9);
        // ts is sent as a 19-character string.
        assertEquals(19, sent.get("ts").getAsString().length());
        // A driver's fix produces no track note.
        assertNull(server.lastRequest("/growth/track/add/v1"));
    }

    @Test
    public void aPlantingManagersFixBecomesATrackNote() throws Exception {
        StartTest.loginAs("planter", "123456");
        // A fix with accuracy 35 still becomes a track note, with its latitude and longitude as
        // the anchor.
        fix(25.07, 103.78, 35);
        JsonObject sent = sent("/growth/track/add/v1");
        assertEquals(25.07, sent.get("anchor_latitude").getAsDouble(), 1e-9);
        assertEquals(103.78, sent.get("anchor_longitude").getAsDouble(), 1e-9);
        assertNull(server.lastRequest("/mobapp/wlerp/locale/report/v1"));
    }

    @Test
    public void aFixOfAnotherUserIsNotReported() throws Exception {
        StartTest.loginAs("xsmgr", "123456");
        fix(25.08, 103.79, 5);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        // Nothing is awaited here, so a short sleep lets any background send arrive before the
        // test asserts that neither endpoint was called.
        Thread.sleep(300);
        assertNull(server.lastRequest("/mobapp/wlerp/locale/report/v1"));
        assertNull(server.lastRequest("/growth/track/add/v1"));
    }
}
