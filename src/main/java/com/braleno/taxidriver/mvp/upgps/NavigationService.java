/*
 * Runs the navigation engine in the background, with no screen, toward a point given through
 * startService. As the engine reports them, it copies the driver's position, bearing, route
 * indexes and remaining path values into NavigationHelper. Each start command stops any running
 * navigation and asks for a new driving route, starting from LocationHelper's custom location or,
 * when that is null, from the engine's own position. GPS navigation starts once that route
 * arrives. Arrival stops the service, and onDestroy removes the listener and stops navigation.
 */
package com.braleno.taxidriver.mvp.upgps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.braleno.common.utils.LogUtils;
import com.braleno.lib_map.utils.ErrorInfo;
import com.braleno.lib_map.utils.LocationHelper;
import com.braleno.taxidriver.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigates in the background, without a screen, from the current position to the order's next point
 * (pickup or destination), so the GPS heartbeat can carry the remaining distance, time and route
 * position (NavigationHelper) while no navigation screen is open. Restarting it with a new point
 * recalculates the route.
 */
public class NavigationService extends Service implements AMapNaviListener {
    private static final String TAG = "NavigationService";
    /**
     * Both coordinates travel as double extras. Only the presence of the latitude key decides
     * whether a start command asks for a route.
     */
    private static final String EXTRA_LATITUDE = "end_latitude";
    private static final String EXTRA_LONGITUDE = "end_longitude";
    /** Default route strategy (fastest). */
    private static final int STRATEGY = 0;

    /**
     * Null when the engine could not be obtained in onCreate, and again after onDestroy. Every use
     * checks for this.
     */
    private AMapNavi aMapNavi;
    /** True between asking for a route and its result, so routes asked for by screens are left alone. */
    private boolean awaitingRoute;

    /**
     * Each call either creates the service or delivers a new start command to the running one, so
     * calling it again with another point replaces the route.
     */
    public static void startService(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, NavigationService.class);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        context.startService(intent);
    }

    public static void stopService(Context context) {
        context.stopService(new Intent(context, NavigationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // AMapNavi.getInstance can throw AMapException. The service then stays up but ignores
        // start commands, because aMapNavi stays null.
        try {
            aMapNavi = AMapNavi.getInstance(getApplicationContext());
            aMapNavi.addAMapNaviListener(this);
        } catch (AMapException e) {
            LogUtils.e(TAG, "navigation engine unavailable: " + e.getMessage());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the latitude extra, asks for no route.
        if (aMapNavi != null && intent != null && intent.hasExtra(EXTRA_LATITUDE)) {
            List<NaviLatLng> end = new ArrayList<>();
            end.add(new NaviLatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0)));
            // The old navigation is stopped first, so the engine is not still guiding to the
            // previous point while the new route is calculated.
            aMapNavi.stopNavi();
            // The flag is set before the request, so a result that arrives right after the call is
            // still matched to it.
            awaitingRoute = true;
            if (LocationHelper.customLocation != null) {
                List<NaviLatLng> start = new ArrayList<>();
                start.add(new NaviLatLng(LocationHelper.customLocation.getLatitude(), LocationHelper.customLocation.getLongitude()));
                aMapNavi.calculateDriveRoute(start, end, null, STRATEGY);
            } else {
                // The overload without a start point lets the engine start from its own current
                // position.
                aMapNavi.calculateDriveRoute(end, null, STRATEGY);
            }
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated until
        // startService is called again, so a route is never rebuilt without a target.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The listener is removed before navigation stops, and the field is cleared last, so start
        // commands and route callbacks see null from then on.
        if (aMapNavi != null) {
            aMapNavi.removeAMapNaviListener(this);
            aMapNavi.stopNavi();
            aMapNavi = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a start-only service; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
        // Only this service's own request starts navigation. The flag is cleared first, so a
        // second success report does not start it again. AMapNavi.GPS selects real GPS guidance
        // rather than the emulator.
        if (awaitingRoute && aMapNavi != null) {
            awaitingRoute = false;
            aMapNavi.startNavi(AMapNavi.GPS);
        }
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        // A failure is only logged. The service keeps running with no route until the next start
        // command or stopService.
        if (awaitingRoute) {
            awaitingRoute = false;
            LogUtils.e(TAG, "路线计算失败：" + ErrorInfo.getError(result.getErrorCode()));
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        // Every value is turned into text with String.valueOf. For example, a bearing of 90.0f is
        // stored as "90.0".
        NavigationHelper helper = NavigationHelper.getInstance();
        helper.setDriverAngle(String.valueOf(location.getBearing()));
        helper.setDriverLatitude(String.valueOf(location.getCoord().getLatitude()));
        helper.setDriverLongitude(String.valueOf(location.getCoord().getLongitude()));
        // The step, link and point indexes are copied as the engine reports them and locate the
        // car on the calculated route.
        helper.setCurrentSegmentIndex(String.valueOf(location.getCurStepIndex()));
        helper.setCurrentLinkIndex(String.valueOf(location.getCurLinkIndex()));
        helper.setCurrentPointIndex(String.valueOf(location.getCurPointIndex()));
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        // Remaining distance and time for the whole path, stored as text.
        NavigationHelper.getInstance().setDriverPath(String.valueOf(naviInfo.getPathRetainDistance()));
        NavigationHelper.getInstance().setDriverDuration(String.valueOf(naviInfo.getPathRetainTime()));
    }

    @Override
    public void onArriveDestination() {
        // Ends the service at the destination, and onDestroy then stops navigation. A later
        // startService call creates the service again.
        stopSelf();
    }

    // The engine's other callbacks (voice, junction pictures, lanes, cameras, cruise mode) concern a
    // navigation screen; this service has none.

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    /**
     * The int-based route callbacks are left empty. Route results are handled by the
     * AMapCalcRouteResult versions above.
     */
    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] infos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int status) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross cross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData data) {
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {
    }
}
