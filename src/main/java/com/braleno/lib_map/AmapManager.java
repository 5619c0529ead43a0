/*
 * One shared instance sets up whichever MapView is passed to initAmap and keeps only that map, so
 * a later initAmap replaces the earlier reference. The setup hides the zoom and location buttons,
 * blocks rotate and tilt gestures, and shows the location dot in a heading-following mode that
 * refreshes every 2 seconds. release turns the dot off and drops the reference, after which
 * release does nothing until the next initAmap.
 */
package com.braleno.lib_map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.MyLocationStyle;

/**
 * Sets up the order maps (pickup, drop-off, empty car): no on-screen controls, the blue location dot
 * on (without recentring the map), street-level zoom. Holds the map until {@link #release()}.
 */
public class AmapManager {
    private static final float DEFAULT_ZOOM = 17f;
    /**
     * Refresh period of the location dot in milliseconds.
     */
    private static final long LOCATION_INTERVAL = 2000;

    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AmapManager instance;
    private AMap aMap;

    private AmapManager() {
    }

    public static AmapManager getInstance() {
        if (instance == null) {
            synchronized (AmapManager.class) {
                if (instance == null) {
                    instance = new AmapManager();
                }
            }
        }
        return instance;
    }

    /**
     * With two order maps open, release only affects the one passed here last.
     */
    public AMap initAmap(MapView mapView) {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        aMap.setMyLocationStyle(new MyLocationStyle()
                .myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER)
                .interval(LOCATION_INTERVAL));
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        return aMap;
    }

    public void release() {
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
            aMap = null;
        }
    }
}
