// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient. There is no device position
// here: the client reports the simulated position, set with setSimulatedLocation(lat, lng) or the system
// property "amap.location" ("lat,lng"), default Wuhan 30.59N 114.30E. startLocation posts the first fix
// to the main looper at once, then one per option interval unless onceLocation is set. Address fields come
// from the stand-in place table (nearest place) via the regeocode stand-in.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;

public class AMapLocationClient {
    private static final double DEFAULT_LATITUDE = 30.59;
    private static final double DEFAULT_LONGITUDE = 114.30;
    /** Radius in metres within which the nearest place names the position. */
    private static final float PLACE_RADIUS = 1000f;

    private static volatile double[] simulated;
    private static volatile float simulatedBearing;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;
    private int backgroundNotificationId = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = currentLocation(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                mainHandler.postDelayed(this, option.getInterval());
            }
            if (listener != null) listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new Exception("Context参数不能为null");
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets the position every client reports from now on. */
    public static void setSimulatedLocation(double latitude, double longitude) {
        simulated = new double[]{latitude, longitude};
    }

    /** Sets the heading (degrees) reported with the simulated position. */
    public static void setSimulatedBearing(float bearing) {
        simulatedBearing = bearing;
    }

    public static double getSimulatedLatitude() {
        return simulatedPosition()[0];
    }

    public static double getSimulatedLongitude() {
        return simulatedPosition()[1];
    }

    private static double[] simulatedPosition() {
        double[] set = simulated;
        if (set != null) return set;
        String property = System.getProperty("amap.location");
        if (property != null && property.contains(",")) {
            String[] parts = property.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        }
        return new double[]{DEFAULT_LATITUDE, DEFAULT_LONGITUDE};
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void startLocation() {
        mainHandler.removeCallbacks(tick);
        started = true;
        mainHandler.post(tick);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(tick);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Builds a fresh fix on every call instead of returning the SDK's cached last fix, so it never
     * returns null here.
     */
    public AMapLocation getLastKnownLocation() {
        return currentLocation(option.isNeedAddress());
    }

    /** Keeps locating in the background with a foreground notification, as the SDK does. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
        backgroundNotificationId = notificationId;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only posts the notification; no foreground service is started, unlike the SDK.
        if (manager != null && notification != null) manager.notify(notificationId, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && backgroundNotificationId != -1) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.cancel(backgroundNotificationId);
        }
        backgroundNotificationId = -1;
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listener = null;
    }

    /**
     * Every fix is built from the simulated position with a fixed 10 m accuracy, the GPS location
     * type and errorCode left at LOCATION_SUCCESS, unlike the SDK, which locates the device and
     * reports failures through the error code.
     */
    private static AMapLocation currentLocation(boolean needAddress) {
        double[] position = simulatedPosition();
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(position[0]);
        location.setLongitude(position[1]);
        location.setBearing(simulatedBearing);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (needAddress) {
            RegeocodeAddress address = GeocodeSearch.regeocode(position[0], position[1], PLACE_RADIUS);
            location.setProvince(address.getProvince());
            location.setCity(address.getCity());
            location.setCityCode(address.getCityCode());
            location.setDistrict(address.getDistrict());
            location.setAdCode(address.getAdCode());
            location.setAddress(address.getFormatAddress());
            location.setStreet(address.getTownship());
            if (!address.getPois().isEmpty()) {
                location.setPoiName(address.getPois().get(0).getTitle());
                // The AOI name is copied from the first POI title here, while the SDK fills the
                // area of interest separately from the POI.
                location.setAoiName(address.getPois().get(0).getTitle());
            }
        }
        return location;
    }
}
