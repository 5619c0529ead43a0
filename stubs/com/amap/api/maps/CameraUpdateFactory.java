// Stand-in for AMap map SDK's com.amap.api.maps.CameraUpdateFactory. newLatLngBounds picks the largest
// zoom whose Web-Mercator scale (256-pixel tiles) fits the box into the map less the padding.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.PlaceTable;

public final class CameraUpdateFactory {
    /** Metres per pixel at zoom 0 on the equator, 256-pixel tiles. */
    private static final double METRES_PER_PIXEL_Z0 = 156543.03392;
    /** Map size used while the view is not laid out yet. */
    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((c, w, h) -> position);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate((c, w, h) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((c, w, h) -> {
            int width = (w > 0 ? w : DEFAULT_WIDTH) - 2 * padding;
            int height = (h > 0 ? h : DEFAULT_HEIGHT) - 2 * padding;
            LatLng center = bounds.getCenter();
            double north = Math.max(bounds.southwest.latitude, bounds.northeast.latitude);
            double south = Math.min(bounds.southwest.latitude, bounds.northeast.latitude);
            double east = Math.max(bounds.southwest.longitude, bounds.northeast.longitude);
            double west = Math.min(bounds.southwest.longitude, bounds.northeast.longitude);
            double spanNorthSouth = PlaceTable.haversine(south, center.longitude, north, center.longitude);
            double spanEastWest = PlaceTable.haversine(center.latitude, west, center.latitude, east);
            double metresPerPixel = Math.max(spanNorthSouth / Math.max(1, height), spanEastWest / Math.max(1, width));
            double scale = METRES_PER_PIXEL_Z0 * Math.cos(Math.toRadians(center.latitude));
            // Zoom is not clamped in this stub, so a box with no extent gives Float.MAX_VALUE and
            // a very large box can give a negative zoom; the AMap map keeps the camera zoom
            // between its minimum and maximum levels.
            float zoom = metresPerPixel <= 0 ? Float.MAX_VALUE : (float) (Math.log(scale / metresPerPixel) / Math.log(2));
            return new CameraPosition(center, zoom, c.tilt, c.bearing);
        });
    }
}
