package com.sytera.wow;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Bundle;

import com.sytera.wow.domain.model.response.org.OrganizationLiteModel;
import com.sytera.wow.domain.model.response.user.UserModel;
import com.sytera.wow.service.GPSServiceListener;
import com.sytera.wow.ui.InstanceContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the session of the app: the logged-in user, the chosen point of sale and its supplier
 * company guid. Each getter returns null until the matching setter has been called.
 */
public class WowApplication extends Application {
    private static UserModel userInfo;
    private static OrganizationLiteModel pointOfSaleInfo;
    private static String gsGuid;

    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        InstanceContainer.instance().init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        // UserInfoActivity sends "logout_broadcast" when the user logs out; the session ends here.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                userInfo = null;
                pointOfSaleInfo = null;
                gsGuid = null;
            }
        }, new IntentFilter("logout_broadcast"));
        // GPS fixes go to GPSServiceListener, which reports those of a logged-in driver (type 4) or
        // planting manager (type 12); without location access nothing is reported.
        try {
            ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 10000, 0, new GPSServiceListener());
        } catch (SecurityException e) {
        }
    }

    public static UserModel getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserModel user) {
        userInfo = user;
    }

    public static boolean isLogined() {
        return userInfo != null;
    }

    public static OrganizationLiteModel getPointOfSaleInfo() {
        return pointOfSaleInfo;
    }

    public static void setPointOfSaleInfo(OrganizationLiteModel pointOfSale) {
        pointOfSaleInfo = pointOfSale;
    }

    public static String getGsGuid() {
        return gsGuid;
    }

    public static void setGsGuid(String guid) {
        gsGuid = guid;
    }

    /**
     * The unit amounts are counted in at the current point of sale: a vegunit of 1 is 箱, any other
     * value (or no point of sale) is 公斤, as SalesDetailActivity shows it.
     */
    public static String getVegetbaleUnit() {
        return pointOfSaleInfo != null && pointOfSaleInfo.vegunit == 1 ? "箱" : "公斤";
    }

    /**
     * Closes every screen of the app that is still open.
     */
    public static void exit() {
        List<Activity> open;
        synchronized (activities) {
            open = new ArrayList<>(activities);
        }
        for (int i = open.size() - 1; i >= 0; i--) {
            open.get(i).finish();
        }
    }

    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (activities) {
                activities.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (activities) {
                activities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
