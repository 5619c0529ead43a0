// Stand-in for AMap map SDK's com.amap.api.maps.utils.overlay.SmoothMoveMarker: a marker that glides along
// a line over a total duration. The position is advanced every 50 ms on the main looper, in proportion to
// the distance covered (haversine).
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {
    private static final long FRAME_MS = 50;

    private final AMap map;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private Marker marker;
    private BitmapDescriptor descriptor;
    private float rotate;
    private long totalDurationMs = 10000;
    private long startTime;
    private boolean moving;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!moving || marker == null) return;
            double fraction = totalDurationMs <= 0 ? 1 : Math.min(1, (SystemClock.uptimeMillis() - startTime) / (double) totalDurationMs);
            // In this stub the marker keeps the angle given to setRotate for the whole move,
            // whereas AMap's SmoothMoveMarker turns the marker to face along each segment as it
            // travels.
            marker.setPosition(positionAt(fraction));
            if (fraction >= 1) {
                moving = false;
            } else {
                mainHandler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setPoints(List<LatLng> newPoints) {
        stopMove();
        points.clear();
        if (newPoints != null) points.addAll(newPoints);
        if (!points.isEmpty()) {
            ensureMarker().setPosition(points.get(0));
        }
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) marker.setIcon(descriptor);
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (marker != null) marker.setRotateAngle(rotate);
    }

    /** Total time of the move in seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDurationMs = seconds * 1000L;
    }

    public void startSmoothMove() {
        if (points.isEmpty()) return;
        ensureMarker();
        mainHandler.removeCallbacks(frame);
        moving = true;
        startTime = SystemClock.uptimeMillis();
        mainHandler.post(frame);
    }

    public void stopMove() {
        moving = false;
        mainHandler.removeCallbacks(frame);
    }

    public Marker getMarker() {
        return marker;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public void removeMarker() {
        stopMove();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private Marker ensureMarker() {
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions()
                    .position(points.isEmpty() ? null : points.get(0))
                    .icon(descriptor)
                    .rotateAngle(rotate)
                    .anchor(0.5f, 0.5f));
        }
        return marker;
    }

    private LatLng positionAt(double fraction) {
        if (points.size() == 1) return points.get(0);
        double total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            total += AMapUtils.calculateLineDistance(points.get(i), points.get(i + 1));
        }
        double target = total * fraction;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng a = points.get(i);
            LatLng b = points.get(i + 1);
            double d = AMapUtils.calculateLineDistance(a, b);
            if (target <= d || i + 2 == points.size()) {
                double t = d == 0 ? 1 : Math.min(1, target / d);
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t, a.longitude + (b.longitude - a.longitude) * t);
            }
            target -= d;
        }
        return points.get(points.size() - 1);
    }
}
