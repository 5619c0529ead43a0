// Stand-in for AMap navi SDK's com.amap.api.navi.AMapNavi, the navigation engine (one per process). Routes
// are computed from their points alone: straight stretches from the start through the way points to the
// end, one step per stretch, lengths by the haversine formula, times at an assumed 30 km/h. startNavi moves
// a simulated car along the route once a second on the main looper (30 km/h for GPS navigation, the
// emulator speed for emulated navigation) and reports it through the listeners: onLocationChange and
// onNaviInfoUpdate on every move, onArrivedWayPoint, then onArriveDestination (and onEndEmulatorNavi).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviGuide;
import com.amap.api.navi.model.AMapNaviLink;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapNaviStep;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapNavi {
    /** Navigation types for startNavi. */
    public static final int GPS = 1;
    public static final int EMULATOR = 2;

    /** Route calculation codes (see lib_map ErrorInfo). */
    public static final int CALC_SUCCESS = 1;
    public static final int CALC_START_ERROR = 3;
    public static final int CALC_END_ERROR = 6;

    /** Icon types (manoeuvre at the end of a step). */
    public static final int ICON_LEFT = 2;
    public static final int ICON_RIGHT = 3;
    public static final int ICON_LEFT_TURN_AROUND = 8;
    public static final int ICON_STRAIGHT = 9;
    public static final int ICON_ARRIVED_WAYPOINT = 10;
    public static final int ICON_ARRIVED_DESTINATION = 15;

    private static final long TICK_MS = 1000;
    private static final int ROUTE_ID = 12;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new CopyOnWriteArrayList<>();
    private AMapNaviPath naviPath;
    private int naviType;
    private boolean navigating;
    private boolean gpsStarted = true;
    private double travelled;
    private int nextWayPoint;
    private int emulatorSpeed = 60;
    private boolean useInnerVoice;
    private boolean innerVoiceCallBackText = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!navigating) return;
            if (naviType == GPS && !gpsStarted) {
                mainHandler.postDelayed(this, TICK_MS);
                return;
            }
            double speed = naviType == EMULATOR ? emulatorSpeed / 3.6 : PlaceTable.CITY_DRIVE_SPEED;
            travelled = Math.min(naviPath.getAllLength(), travelled + speed * TICK_MS / 1000.0);
            report(speed);
            if (travelled >= naviPath.getAllLength()) {
                navigating = false;
                speak("到达目的地，本次导航结束");
                for (AMapNaviListener l : listeners) l.onArriveDestination();
                if (naviType == EMULATOR) {
                    for (AMapNaviListener l : listeners) l.onEndEmulatorNavi();
                }
            } else {
                mainHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.ERROR_ILLEGAL_VALUE);
        }
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    /** Stops navigation and drops the engine and its listeners. */
    public static synchronized void destroy() {
        if (instance != null) {
            instance.stopNavi();
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        mainHandler.post(() -> {
            if (listeners.contains(listener)) listener.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** Route strategy from the usual preferences; only multiple-route matters to this engine. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        // Builds the strategy as bit flags, one per preference (avoidCongestion with multipleRoute
        // gives 1 | 16 = 17), unlike AMap, whose strategyConvert returns its own numbered strategy
        // codes.
        int strategy = 0;
        if (avoidCongestion) strategy |= 1;
        if (avoidHighway) strategy |= 2;
        if (avoidCost) strategy |= 4;
        if (prioritiseHighway) strategy |= 8;
        if (multipleRoute) strategy |= 16;
        return strategy;
    }

    /** Route from the current position. */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> from = new ArrayList<>();
        from.add(new NaviLatLng(AMapLocationClient.getSimulatedLatitude(), AMapLocationClient.getSimulatedLongitude()));
        return calculateDriveRoute(from, to, wayPoints, strategy);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        final int code;
        if (from == null || from.isEmpty() || from.get(0) == null) {
            code = CALC_START_ERROR;
        } else if (to == null || to.isEmpty() || to.get(0) == null) {
            code = CALC_END_ERROR;
        } else {
            code = CALC_SUCCESS;
        }
        if (code != CALC_SUCCESS) {
            mainHandler.post(() -> {
                AMapCalcRouteResult result = new AMapCalcRouteResult(code, "", new int[0], AMapCalcRouteResult.TYPE_FIRST);
                for (AMapNaviListener l : listeners) {
                    l.onCalculateRouteFailure(code);
                    l.onCalculateRouteFailure(result);
                }
            });
            return false;
        }
        List<NaviLatLng> ways = wayPoints == null ? Collections.emptyList() : new ArrayList<>(wayPoints);
        naviPath = buildPath(from.get(0), to.get(0), ways, strategy);
        // The strategy is only stored on the path, and one route with one id is reported even when
        // the strategy asks for several, unlike AMap, which can calculate several routes for a
        // multiple-route strategy.
        mainHandler.post(() -> {
            int[] ids = {ROUTE_ID};
            AMapCalcRouteResult result = new AMapCalcRouteResult(CALC_SUCCESS, "", ids, AMapCalcRouteResult.TYPE_FIRST);
            for (AMapNaviListener l : listeners) {
                l.onCalculateRouteSuccess(ids);
                l.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    private static AMapNaviPath buildPath(NaviLatLng start, NaviLatLng end, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(start);
        points.addAll(wayPoints);
        points.add(end);
        List<AMapNaviStep> steps = new ArrayList<>();
        List<AMapNaviGuide> guides = new ArrayList<>();
        int allLength = 0;
        int allTime = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            NaviLatLng a = points.get(i);
            NaviLatLng b = points.get(i + 1);
            int length = (int) Math.round(PlaceTable.haversine(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()));
            int time = (int) Math.round(length / PlaceTable.CITY_DRIVE_SPEED);
            int icon;
            if (i + 2 == points.size()) {
                icon = ICON_ARRIVED_DESTINATION;
            } else if (i < wayPoints.size()) {
                icon = ICON_ARRIVED_WAYPOINT;
            } else {
                icon = turnIcon(a, b, points.get(i + 2));
            }
            String road = PlaceTable.roadNear(b.getLatitude(), b.getLongitude());
            List<NaviLatLng> coords = new ArrayList<>();
            coords.add(a);
            coords.add(b);
            List<AMapNaviLink> links = new ArrayList<>();
            links.add(new AMapNaviLink(road, length, time, coords));
            steps.add(new AMapNaviStep(icon, length, time, i, i + 1, coords, links, 0, 0));
            guides.add(new AMapNaviGuide(road, icon, length, time, 0, i, 1, a));
            allLength += length;
            allTime += time;
        }
        return new AMapNaviPath(start, end, wayPoints, points, steps, guides, allLength, allTime, strategy);
    }

    private static int turnIcon(NaviLatLng a, NaviLatLng b, NaviLatLng c) {
        double in = PlaceTable.bearing(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        double out = PlaceTable.bearing(b.getLatitude(), b.getLongitude(), c.getLatitude(), c.getLongitude());
        switch (PlaceTable.turn(in, out)) {
            case PlaceTable.TURN_LEFT:
                return ICON_LEFT;
            case PlaceTable.TURN_RIGHT:
                return ICON_RIGHT;
            case PlaceTable.TURN_AROUND:
                return ICON_LEFT_TURN_AROUND;
            default:
                return ICON_STRAIGHT;
        }
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public List<AMapNaviGuide> getNaviGuideList() {
        return naviPath == null ? null : naviPath.getNaviGuideList();
    }

    /** Traffic along the route from startPos metres on, for distance metres: unknown here. */
    public List<AMapTrafficStatus> getTrafficStatuses(int startPos, int distance) {
        List<AMapTrafficStatus> statuses = new ArrayList<>();
        if (naviPath == null) return statuses;
        int from = Math.max(0, startPos);
        int length = distance > 0 ? Math.min(distance, naviPath.getAllLength() - from) : naviPath.getAllLength() - from;
        if (length > 0) statuses.add(new AMapTrafficStatus(length, AMapTrafficStatus.STATUS_UNKNOWN));
        return statuses;
    }

    public boolean startNavi(int type) {
        if (naviPath == null) return false;
        mainHandler.removeCallbacks(tick);
        naviType = type;
        navigating = true;
        travelled = 0;
        nextWayPoint = 0;
        for (AMapNaviListener l : listeners) l.onStartNavi(type);
        speak("开始导航，全程" + Math.round(naviPath.getAllLength() / 100.0) / 10.0 + "公里，预计" + Math.max(1, Math.round(naviPath.getAllTime() / 60.0)) + "分钟");
        report(0);
        mainHandler.postDelayed(tick, TICK_MS);
        return true;
    }

    public void stopNavi() {
        navigating = false;
        mainHandler.removeCallbacks(tick);
    }

    public boolean isNavigating() {
        return navigating;
    }

    public int getNaviType() {
        return naviType;
    }

    public void startGPS() {
        gpsStarted = true;
    }

    public void stopGPS() {
        gpsStarted = false;
    }

    /** Emulated navigation speed in km/h. */
    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorSpeed = speed;
    }

    public void setUseInnerVoice(boolean useInnerVoice, boolean callBackText) {
        this.useInnerVoice = useInnerVoice;
        this.innerVoiceCallBackText = callBackText;
    }

    /** Voice prompt; there is no speaker here, so it goes out as text when the voice settings allow it. */
    public boolean playTTS(String text, boolean forcePlay) {
        if (text == null || text.isEmpty()) return false;
        speak(text);
        return true;
    }

    private void speak(String text) {
        if (!useInnerVoice || innerVoiceCallBackText) {
            for (AMapNaviListener l : listeners) l.onGetNavigationText(text);
        }
    }

    /** Tells listeners where the car is, and handles passing a way point. */
    private void report(double speed) {
        List<AMapNaviStep> steps = naviPath.getSteps();
        int stepIndex = 0;
        double stepStart = 0;
        while (stepIndex < steps.size() - 1 && travelled >= stepStart + steps.get(stepIndex).getLength()) {
            stepStart += steps.get(stepIndex).getLength();
            stepIndex++;
        }
        AMapNaviStep step = steps.get(stepIndex);
        NaviLatLng a = step.getCoords().get(0);
        NaviLatLng b = step.getCoords().get(1);
        double fraction = step.getLength() == 0 ? 1 : Math.min(1, (travelled - stepStart) / step.getLength());
        NaviLatLng position = new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * fraction,
                a.getLongitude() + (b.getLongitude() - a.getLongitude()) * fraction);

        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(position);
        location.setBearing((float) PlaceTable.bearing(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude()));
        location.setSpeed((float) (speed * 3.6));
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setCurStepIndex(stepIndex);
        location.setCurLinkIndex(0);
        location.setCurPointIndex(fraction >= 1 ? 1 : 0);

        int pathRetain = (int) Math.round(naviPath.getAllLength() - travelled);
        int stepRetain = (int) Math.round(stepStart + step.getLength() - travelled);
        NaviInfo info = new NaviInfo();
        info.setCoord(position);
        info.setCurStep(stepIndex);
        info.setCurLink(0);
        info.setCurPoint(location.getCurPointIndex());
        info.setIconType(step.getIconType());
        info.setCurrentRoadName(step.getLinks().get(0).getRoadName());
        info.setNextRoadName(stepIndex + 1 < steps.size() ? steps.get(stepIndex + 1).getLinks().get(0).getRoadName() : "目的地");
        info.setPathRetainDistance(pathRetain);
        info.setPathRetainTime((int) Math.round(pathRetain / PlaceTable.CITY_DRIVE_SPEED));
        info.setCurStepRetainDistance(stepRetain);
        info.setCurStepRetainTime((int) Math.round(stepRetain / PlaceTable.CITY_DRIVE_SPEED));
        info.setCurrentSpeed((int) Math.round(speed * 3.6));

        for (AMapNaviListener l : listeners) {
            l.onLocationChange(location);
            l.onNaviInfoUpdate(info);
        }
        // way points end the first steps; passing the end of such a step is an arrival
        int wayPoints = naviPath.getWayPoint().size();
        while (nextWayPoint < wayPoints && nextWayPoint < stepIndex + (fraction >= 1 ? 1 : 0)) {
            speak("到达途经点");
            for (AMapNaviListener l : listeners) l.onArrivedWayPoint(nextWayPoint);
            nextWayPoint++;
        }
    }
}
