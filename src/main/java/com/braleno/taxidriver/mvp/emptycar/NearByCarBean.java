/*
 * Carries lat, lng and direction for one nearby car; all three are primitives, so an unset value
 * reads as 0 rather than null.
 */
package com.braleno.taxidriver.mvp.emptycar;

/**
 * 附近空车
 */
public class NearByCarBean {
    private double lat;
    private double lng;
    private int direction;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

}
