/*
 * Receives location updates and drops any fix that has no accuracy or an accuracy radius over 35
 * metres. Accepted fixes are routed by the logged-in user's type. Type 4 sends a timestamped
 * longitude, latitude and altitude through ReportLocationPresenter, and type 12 adds a track note
 * with the anchor coordinates through PlantPresenter. Both presenters are built lazily from
 * InstanceContainer use cases on the first accepted fix, and any exception raised while handling a
 * fix is swallowed.
 */
package com.sytera.wow.service;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.sytera.wow.WowApplication;
import com.sytera.wow.domain.model.request.plant.AddTrackNoteRequest;
import com.sytera.wow.domain.model.request.transporting.ReportLocationCondition;
import com.sytera.wow.presenter.PlantPresenter;
import com.sytera.wow.presenter.ReportLocationPresenter;
import com.sytera.wow.ui.InstanceContainer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class GPSServiceListener implements LocationListener {
    private ReportLocationPresenter presenter;
    private PlantPresenter plantPresenter;
    private static final String tag = "GPSServiceListener";
    /**
     * A larger getAccuracy value means a less precise fix, so a fix reporting 40 m is dropped and
     * one reporting 35 m is kept.
     */
    private static final float minAccuracyMeters = 35;
    private final DateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public int GPSCurrentStatus;
    private static final String hostUrl = "http://gps.example/gpsservice/position.php?";
    private static final int duration = 10;
    private static final String user = "demo_user";
    private static final String pass = "PASSWORD_PLACEHOLDER";

    @Override
    public void onLocationChanged(Location location) {
        try {
            if (location == null) return;
            if (!location.hasAccuracy()) return;
            if (location.getAccuracy() > minAccuracyMeters) return;
            // Both presenters are created in this one block, so plantPresenter is non-null
            // whenever presenter is, and neither is rebuilt on later fixes.
            if (presenter == null) {
                InstanceContainer instanceContainer = InstanceContainer.instance();
                presenter = new ReportLocationPresenter(instanceContainer.reportLocationUseCase());
                plantPresenter = new PlantPresenter(instanceContainer.getLandListUseCase(),
                        instanceContainer.getGrowingInfoListUseCase(),
                        instanceContainer.addGrowingInfoUseCase(),
                        instanceContainer.getVegetableListUseCase(),
                        instanceContainer.deleteGrowingInfoUseCase(),
                        instanceContainer.addTrackNoteUseCase(),
                        instanceContainer.harvestGrowingInfoUseCase(),
                        instanceContainer.modifyGrowingInfoUseCase()
                );
            }
            // With no logged-in user the fix is discarded, although the presenters may already
            // have been built above.
            if (WowApplication.getUserInfo() == null)
                return;
            if (WowApplication.getUserInfo().userType == 4) {
                ReportLocationCondition condition = new ReportLocationCondition();
                GregorianCalendar greg = new GregorianCalendar();
                TimeZone tz = greg.getTimeZone();
                tz.getOffset(System.currentTimeMillis());
                greg.add(Calendar.SECOND, 0);
                // The timestamp is the device's current time when the update is handled, not the
                // time stored in the Location itself.
                condition.ts = greg.getTime();
                condition.lon = location.getLongitude();
                condition.lat = location.getLatitude();
                condition.alt = location.getAltitude();
                presenter.ReportLocation(condition);
            } else if (WowApplication.getUserInfo().userType == 12) {
                AddTrackNoteRequest noteRequest = new AddTrackNoteRequest();
                noteRequest.anchor_longitude = location.getLongitude();
                noteRequest.anchor_latitude = location.getLatitude();
                plantPresenter.addTrackNote(noteRequest);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Keeps the last status reported by any provider, overwriting the previous one; enabling
        // or disabling a provider does not change it.
        GPSCurrentStatus = status;
    }
}
