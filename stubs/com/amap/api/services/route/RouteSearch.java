// Stand-in for AMap search SDK's com.amap.api.services.route.RouteSearch. Driving routes are computed
// from the query alone: the line runs straight from the start through the passed-by points to the end,
// one step per stretch, distances by the haversine formula, time at an assumed 30 km/h city speed, the
// taxi fare by a start-fare-plus-per-km rule. The answer is posted to the main looper (code 1000, or 1901
// when start or end is missing).
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {
    public static final int DrivingDefault = 0;
    public static final int DrivingSaveMoney = 1;
    public static final int DrivingShortDistance = 2;
    public static final int DrivingNoExpressways = 3;
    public static final int DrivingAvoidCongestion = 4;

    /** Taxi fare: start fare covering the first 3 km, then per km. */
    private static final float TAXI_START_FARE = 10f;
    private static final float TAXI_START_METRES = 3000f;
    private static final float TAXI_PER_KM = 1.8f;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);

        void onDriveRouteSearched(DriveRouteResult result, int errorCode);

        void onWalkRouteSearched(WalkRouteResult result, int errorCode);

        void onRideRouteSearched(RideRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        /**
         * The mode only chooses the label that strategyName gives the path, so every mode yields
         * the same straight line, distances and fare, whereas AMap's route service plans a
         * different route for each strategy.
         */
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        /**
         * calculateDriveRoute never reads these areas or avoidRoad, so the line may run straight
         * through them, whereas AMap's route service plans around them.
         */
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }

        public List<List<LatLonPoint>> getAvoidpolygons() {
            return avoidpolygons;
        }

        public String getAvoidRoad() {
            return avoidRoad;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        mainHandler.post(() -> {
            if (listener == null) return;
            try {
                listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
            } catch (AMapException e) {
                listener.onDriveRouteSearched(null, e.getErrorCode());
            }
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.getFromAndTo() == null
                || query.getFromAndTo().getFrom() == null || query.getFromAndTo().getTo() == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
        points.add(query.getFromAndTo().getTo());

        DrivePath path = new DrivePath();
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        double previousBearing = Double.NaN;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLonPoint a = points.get(i);
            LatLonPoint b = points.get(i + 1);
            double metres = PlaceTable.haversine(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            double heading = PlaceTable.bearing(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
            DriveStep step = new DriveStep();
            List<LatLonPoint> line = new ArrayList<>();
            line.add(a);
            line.add(b);
            step.setPolyline(line);
            step.setDistance((float) metres);
            step.setDuration((float) Math.round(metres / PlaceTable.CITY_DRIVE_SPEED));
            step.setRoad(PlaceTable.roadNear(b.getLatitude(), b.getLongitude()));
            step.setOrientation(PlaceTable.compass(heading));
            step.setAction(Double.isNaN(previousBearing) ? "" : actionName(PlaceTable.turn(previousBearing, heading)));
            step.setAssistantAction(i + 2 == points.size() ? "到达目的地" : "到达途经地");
            step.setInstruction("沿" + step.getRoad() + "向" + step.getOrientation() + "行驶" + Math.round(metres) + "米");
            steps.add(step);
            total += (float) metres;
            previousBearing = heading;
        }
        path.setSteps(steps);
        path.setPolyline(points);
        path.setDistance(total);
        path.setDuration(Math.round(total / PlaceTable.CITY_DRIVE_SPEED));
        path.setStrategy(strategyName(query.getMode()));

        DriveRouteResult result = new DriveRouteResult();
        result.setStartPos(query.getFromAndTo().getFrom());
        result.setTargetPos(query.getFromAndTo().getTo());
        result.setDriveQuery(query);
        List<DrivePath> paths = new ArrayList<>();
        paths.add(path);
        result.setPaths(paths);
        float extraKm = Math.max(0, total - TAXI_START_METRES) / 1000f;
        result.setTaxiCost(TAXI_START_FARE + extraKm * TAXI_PER_KM);
        return result;
    }

    private static String actionName(int turn) {
        switch (turn) {
            case PlaceTable.TURN_LEFT:
                return "左转";
            case PlaceTable.TURN_RIGHT:
                return "右转";
            case PlaceTable.TURN_AROUND:
                return "左转调头";
            default:
                return "直行";
        }
    }

    private static String strategyName(int mode) {
        switch (mode) {
            case DrivingSaveMoney:
                return "费用最少";
            case DrivingShortDistance:
                return "距离最短";
            case DrivingNoExpressways:
                return "不走高速";
            case DrivingAvoidCongestion:
                return "躲避拥堵";
            default:
                return "速度最快";
        }
    }
}
