package com.braleno.lib_map;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;

/**
 * Sets up the area maps (empty-car stations, thermal map), whose screens bring their own location
 * source, and works out the zoom that shows a search circle.
 */
public class EmptyCarAmapManager {
    private static final float DEFAULT_ZOOM = 15f;
    /** Metres per pixel at zoom 0 on the equator (256-pixel tiles). */
    private static final double METRES_PER_PIXEL_Z0 = 156543.03392;
    /** Width in pixels the circle's diameter should take on screen (2/3 of a 1080-pixel map). */
    private static final double CIRCLE_PIXELS = 720;
    private static final double DEFAULT_LATITUDE = 30.59;

    private static volatile EmptyCarAmapManager instance;
    private AMap aMap;

    private EmptyCarAmapManager() {
    }

    public static EmptyCarAmapManager getInstance() {
        if (instance == null) {
            synchronized (EmptyCarAmapManager.class) {
                if (instance == null) {
                    instance = new EmptyCarAmapManager();
                }
            }
        }
        return instance;
    }

    public AMap initAmap(MapView mapView) {
        aMap = mapView.getMap();
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setScaleControlsEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        return aMap;
    }

    /**
     * Zoom level at which a circle of the given radius (km) spans 720 pixels at the map's latitude,
     * e.g. 0.5 km → about 16.6, 1 km → about 15.6.
     */
    public float getZoomLevel(float radiusKm) {
        double latitude = aMap == null ? DEFAULT_LATITUDE : aMap.getCameraPosition().target.latitude;
        double metresPerPixel = radiusKm * 2000 / CIRCLE_PIXELS;
        double zoom = Math.log(METRES_PER_PIXEL_Z0 * Math.cos(Math.toRadians(latitude)) / metresPerPixel) / Math.log(2);
        return (float) Math.max(3, Math.min(20, zoom));
    }
}
