// Stand-in for AMap map SDK's com.amap.api.maps.AMap, the map controller of a MapView. Nothing is drawn:
// it keeps the overlays it is given (markers, polygons, circles, lines) and the camera, so tests can read
// them. Camera changes take effect at once and are reported to OnCameraChangeListener through the main
// looper. The my-location layer is fed by the set LocationSource, or else by a built-in AMapLocationClient.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final View view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private int nextId;

    private CameraPosition camera = CameraPosition.fromLatLngZoom(
            new LatLng(AMapLocationClient.getSimulatedLatitude(), AMapLocationClient.getSimulatedLongitude()), 10f);
    private float minZoom = 3f;
    private float maxZoom = 20f;
    private int mapType = MAP_TYPE_NORMAL;
    private int centerX = -1;
    private int centerY = -1;

    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;

    private LocationSource locationSource;
    private LocationSource activeSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private Location myLocation;

    AMap(View view) {
        this.view = view;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + nextId++, options, markers::remove);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon("Polygon" + nextId++, options, polygons::remove);
        polygons.add(polygon);
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle("Circle" + nextId++, options, circles::remove);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline("Polyline" + nextId++, options, polylines::remove);
        polylines.add(polyline);
        return polyline;
    }

    /** Markers currently on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Returns every added marker whatever the camera shows, while the SDK lists only the
        // markers within the visible screen area.
        return new ArrayList<>(markers);
    }

    /** Polygons currently on the map (stand-in accessor for tests). */
    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    /** Circles currently on the map (stand-in accessor for tests). */
    public List<Circle> getCircles() {
        return new ArrayList<>(circles);
    }

    /** Lines currently on the map (stand-in accessor for tests). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every overlay. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
        for (Polygon p : new ArrayList<>(polygons)) p.remove();
        for (Circle c : new ArrayList<>(circles)) c.remove();
        for (Polyline l : new ArrayList<>(polylines)) l.remove();
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        // There are no animation steps: onCameraChange fires once with the final camera, followed
        // by onCameraChangeFinish, whereas the SDK reports intermediate positions while it
        // animates.
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        camera = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        final CameraPosition reported = camera;
        mainHandler.post(() -> {
            if (onCameraChangeListener != null) {
                onCameraChangeListener.onCameraChange(reported);
                onCameraChangeListener.onCameraChangeFinish(reported);
            }
        });
    }

    public void setMinZoomLevel(float zoom) {
        this.minZoom = zoom;
        if (camera.zoom < zoom) moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    public void setMaxZoomLevel(float zoom) {
        this.maxZoom = zoom;
        if (camera.zoom > zoom) moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    public float getMinZoomLevel() {
        return minZoom;
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    /** Screen point (pixels) at which the camera target is shown. */
    public void setPointToCenter(int x, int y) {
        // The point is only stored: neither changeCamera nor newLatLngBounds uses it, while the
        // SDK shows the camera target at this screen point.
        this.centerX = x;
        this.centerY = y;
    }

    public int getPointToCenterX() {
        return centerX;
    }

    public int getPointToCenterY() {
        return centerY;
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- listeners ----

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /** What a tap at this point on the map does: tells the click listener. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    // ---- my location ----

    public void setLocationSource(LocationSource source) {
        boolean wasEnabled = myLocationEnabled;
        if (wasEnabled) setMyLocationEnabled(false);
        this.locationSource = source;
        if (wasEnabled) setMyLocationEnabled(true);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            activeSource = locationSource != null ? locationSource : new BuiltInSource(view.getContext(), myLocationStyle.getInterval());
            activeSource.activate(location -> myLocation = location);
        } else if (activeSource != null) {
            activeSource.deactivate();
            activeSource = null;
        }
    }

    /** Last position given to the my-location layer, or null. */
    public Location getMyLocation() {
        return myLocation;
    }

    void destroy() {
        setMyLocationEnabled(false);
        mainHandler.removeCallbacksAndMessages(null);
        onCameraChangeListener = null;
        onMapClickListener = null;
        clear();
    }

    /** The map's own position source: a location client at the style's interval. */
    private static final class BuiltInSource implements LocationSource {
        private final Context context;
        private final long interval;
        private AMapLocationClient client;

        BuiltInSource(Context context, long interval) {
            this.context = context;
            this.interval = interval;
        }

        @Override
        public void activate(OnLocationChangedListener listener) {
            try {
                client = new AMapLocationClient(context);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(interval);
            client.setLocationOption(option);
            client.setLocationListener(location -> {
                if (location.getErrorCode() == 0) listener.onLocationChanged(location);
            });
            client.startLocation();
        }

        @Override
        public void deactivate() {
            if (client != null) {
                client.onDestroy();
                client = null;
            }
        }
    }
}
