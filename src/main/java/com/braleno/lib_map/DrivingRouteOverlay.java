/*
 * Turns a DrivePath into map objects. addToMap joins every step's points into one polyline, puts a
 * node marker at each step start and adds through-point, start and end markers. It records
 * everything it adds in two lists so that removeFromMap can take it all off again.
 * setNodeIconVisibility and setIsColorfulline are settings read during addToMap, and only the node
 * setting also reaches markers already drawn. zoomToSpan frames start, end, through points and the
 * path's own polyline.
 */
package com.braleno.lib_map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: the line, start and end markers, optional through-point and
 * step-node markers. A colourful line gets one colour per segment; the route search gives no traffic
 * state, so every segment takes the "unknown" colour.
 */
public class DrivingRouteOverlay {
    /**
     * Both colours hold the same value, so a colourful line and a plain line look alike.
     */
    private static final int ROUTE_COLOR = Color.parseColor("#537EDC");
    private static final int TRAFFIC_UNKNOWN_COLOR = Color.parseColor("#537EDC");
    /**
     * Converted to pixels with the screen density in addToMap; at density 3 the line is 36 px
     * wide.
     */
    private static final float ROUTE_WIDTH_DP = 12f;
    /**
     * Pixel margin kept between the route bounds and the map edge.
     */
    private static final int SPAN_PADDING = 100;

    private final Context context;
    private final AMap aMap;
    private final DrivePath drivePath;
    private final LatLonPoint startPoint;
    private final LatLonPoint endPoint;
    private final List<LatLonPoint> throughPoints;
    /**
     * Holds step nodes, through points, start and end markers, in the order addToMap adds them.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    /**
     * Read when step node markers are created, and updated on existing ones by
     * setNodeIconVisibility.
     */
    private boolean nodeIconVisible = true;
    /**
     * False by default, so the line takes the single ROUTE_COLOR.
     */
    private boolean colorfulLine;

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath drivePath, LatLonPoint startPoint,
                               LatLonPoint endPoint, List<LatLonPoint> throughPoints) {
        this.context = context;
        this.aMap = aMap;
        this.drivePath = drivePath;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.throughPoints = throughPoints;
    }

    /**
     * Only step node markers carry a DriveStep object; through, start and end markers get none, so
     * they keep their visibility.
     */
    public void setNodeIconVisibility(boolean visible) {
        this.nodeIconVisible = visible;
        for (Marker marker : markers) {
            if (marker.getObject() instanceof DriveStep) {
                marker.setVisible(visible);
            }
        }
    }

    /**
     * Read only in addToMap; a line already on the map keeps its colours.
     */
    public void setIsColorfulline(boolean colorful) {
        this.colorfulLine = colorful;
    }

    /**
     * Each call adds a new set of objects and appends them to the lists, so a second call without
     * removeFromMap leaves two copies on the map.
     */
    public void addToMap() {
        List<LatLng> line = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            List<LatLonPoint> stepLine = step.getPolyline();
            // A step without points gets no node marker and adds nothing to the line.
            if (stepLine.isEmpty()) continue;
            Marker node = aMap.addMarker(new MarkerOptions()
                    .position(toLatLng(stepLine.get(0)))
                    .title(step.getAction())
                    .snippet(step.getInstruction())
                    .visible(nodeIconVisible)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            // Tags the marker so setNodeIconVisibility can tell step nodes from other markers.
            node.setObject(step);
            markers.add(node);
            for (LatLonPoint p : stepLine) {
                LatLng latLng = toLatLng(p);
                // Skips a point equal to the last one kept, since one step usually ends where the
                // next begins: steps A,B and B,C give A,B,C.
                if (line.isEmpty() || !line.get(line.size() - 1).equals(latLng)) {
                    line.add(latLng);
                }
            }
        }
        // With no usable step points, the route falls back to a straight line from start to end.
        if (line.isEmpty()) {
            line.add(toLatLng(startPoint));
            line.add(toLatLng(endPoint));
        }
        PolylineOptions options = new PolylineOptions()
                .addAll(line)
                .width(ROUTE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
        if (colorfulLine) {
            List<Integer> colors = new ArrayList<>();
            // One colour per segment between consecutive points: 5 points give 4 colours.
            for (int i = 0; i + 1 < line.size(); i++) {
                colors.add(TRAFFIC_UNKNOWN_COLOR);
            }
            options.colorValues(colors);
        } else {
            options.color(ROUTE_COLOR);
        }
        polylines.add(aMap.addPolyline(options));

        // A null list means no through-point markers.
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                markers.add(aMap.addMarker(new MarkerOptions()
                        .position(toLatLng(p))
                        .title("途经点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))));
            }
        }
        markers.add(aMap.addMarker(new MarkerOptions()
                .position(toLatLng(startPoint))
                .title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))));
        markers.add(aMap.addMarker(new MarkerOptions()
                .position(toLatLng(endPoint))
                .title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))));
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /**
     * Moves the camera so the whole route shows.
     */
    public void zoomToSpan() {
        // Without both ends there is nothing to frame, and the camera stays as it is.
        if (startPoint == null || endPoint == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder()
                .include(toLatLng(startPoint))
                .include(toLatLng(endPoint));
        // Frames the path's own polyline, while addToMap draws the points of the steps.
        for (LatLonPoint p : drivePath.getPolyline()) {
            builder.include(toLatLng(p));
        }
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) {
                builder.include(toLatLng(p));
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /**
     * Converts a search-service point into the map library's point type.
     */
    private static LatLng toLatLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }
}
