// Stand-in for AMap map SDK's com.amap.api.maps.model.LatLng (immutable latitude/longitude in degrees).
package com.amap.api.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Like the SDK: longitude wraps into [-180, 180), latitude is clamped to [-90, 90].
        double lon = longitude;
        if (lon < -180 || lon >= 180) {
            lon = ((lon - 180) % 360 + 360) % 360 - 180;
        }
        this.longitude = lon;
        this.latitude = Math.max(-90, Math.min(90, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
