/*
 * doLocation builds the client on its first call and then only restarts it. Every callback goes
 * through onLocation, which sends a null result or a non-zero error code to handleErr, and
 * otherwise builds a CustomLocation, stores it in the static field and passes it to
 * handleLocation. enableBackgroundLocation works only while a client exists. release destroys the
 * client, so the next doLocation builds a fresh one.
 */
package com.braleno.lib_map.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.braleno.lib_common.app.utils.CommonUtils;
import com.braleno.lib_map.interfaces.CustomLoacionListener;
import com.braleno.lib_map.model.CustomLocation;

/**
 * Wraps the AMap location client. Without an interval it locates once; with one it keeps locating at
 * that interval until {@link #release()}. Every fix is also kept in {@link #customLocation}, the
 * app-wide last known position.
 */
public class LocationHelper {
    /**
     * Notification id the location client uses for its background notification.
     */
    private static final int BACKGROUND_NOTIFICATION_ID = 2001;
    /**
     * Channel created on Android 8.0 and later for that notification.
     */
    private static final String BACKGROUND_CHANNEL_ID = "background_location";

    /** Last fix of any helper, null until the first one. */
    public static CustomLocation customLocation;

    /**
     * Zero or below selects one-shot locating; fixed at construction.
     */
    private final long interval;
    private final CustomLoacionListener listener;
    /**
     * Null before the first doLocation, after release, and after a failed creation.
     */
    private AMapLocationClient client;

    public LocationHelper(CustomLoacionListener listener) {
        this(0, listener);
    }

    public LocationHelper(long interval, CustomLoacionListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    /**
     * Later calls reuse the client and its options and only call startLocation again.
     */
    public void doLocation() {
        if (client == null) {
            try {
                // If creation throws, the message goes to handleErr and client stays null, so the
                // next call tries again.
                client = new AMapLocationClient(CommonUtils.getPublicApplication());
            } catch (Exception e) {
                listener.handleErr(e.getMessage());
                return;
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Address lookup is on so that the address, POI, AOI and district fields of the fix
            // are filled.
            option.setNeedAddress(true);
            if (interval > 0) {
                option.setInterval(interval);
            } else {
                option.setOnceLocation(true);
            }
            client.setLocationOption(option);
            client.setLocationListener(this::onLocation);
        }
        client.startLocation();
    }

    private void onLocation(AMapLocation location) {
        // A null result is reported with a fixed text rather than a code.
        if (location == null) {
            listener.handleErr("定位失败");
            return;
        }
        if (location.getErrorCode() != 0) {
            // The message is the code, a colon and the info text, for example "4: " followed by
            // the info.
            listener.handleErr(location.getErrorCode() + ": " + location.getErrorInfo());
            return;
        }
        CustomLocation loc = new CustomLocation();
        loc.setLatitude(location.getLatitude());
        loc.setLongitude(location.getLongitude());
        loc.setAddress(location.getAddress());
        loc.setAddressName(TextUtils.isEmpty(location.getPoiName()) ? location.getAoiName() : location.getPoiName());
        loc.setAdCode(location.getAdCode());
        loc.setProvince(location.getProvince());
        loc.setCity(location.getCity());
        loc.setDistrict(location.getDistrict());
        loc.setCityCode(location.getCityCode());
        loc.setBearing(location.getBearing());
        // The static field is set before the listener runs, so inside handleLocation it already
        // holds this same object.
        customLocation = loc;
        listener.handleLocation(loc);
    }

    /**
     * Keeps locating while the app is in the background, under a foreground notification.
     */
    public void enableBackgroundLocation(Activity activity) {
        // Does nothing before doLocation or after release.
        if (client == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values has no effect, so
            // repeated calls are harmless.
            manager.createNotificationChannel(new NotificationChannel(BACKGROUND_CHANNEL_ID, "后台定位", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(activity, BACKGROUND_CHANNEL_ID);
        } else {
            builder = new Notification.Builder(activity);
        }
        Notification notification = builder
                .setSmallIcon(activity.getApplicationInfo().icon)
                .setContentTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setContentText("正在后台定位")
                .build();
        client.enableBackgroundLocation(BACKGROUND_NOTIFICATION_ID, notification);
    }

    public void release() {
        if (client != null) {
            client.stopLocation();
            // After stop and destroy the reference is cleared so the old client is not started
            // again.
            client.onDestroy();
            client = null;
        }
    }

    /**
     * True when the system location service (GPS or network provider) is switched on.
     */
    public static boolean isLocServiceEnable(Context context) {
        // A missing service counts as location being off.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // Either provider being on is enough.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
