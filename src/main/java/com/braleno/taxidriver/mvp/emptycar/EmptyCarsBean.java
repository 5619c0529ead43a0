/*
 * Describes one empty-car station for the map: a name, a centre point, a radius, a polygon of
 * longitudeAndLatitudeClass vertices, two icon strings and a click flag.
 */
package com.braleno.taxidriver.mvp.emptycar;

import java.util.List;

/**
 * 空车站点：radius 单位 km，list 为站点多边形
 */
public class EmptyCarsBean {
    private String stationName;
    private double latitude;
    private double longitude;
    /**
     * Boxed, so it is null when never set and must be checked before unboxing; the primitive
     * coordinates instead default to 0.0.
     */
    private Double radius;
    /**
     * Null when never set; each element is one vertex, in list order.
     */
    private List<longitudeAndLatitudeClass> list;
    private String afterIcon;
    private String beforeIcon;
    /**
     * Defaults to false until setClick changes it.
     */
    private boolean click;

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Double getRadius() {
        return radius;
    }

    /**
     * Returns this for chaining, unlike the other setters, which return void.
     */
    public EmptyCarsBean setRadius(Double radius) {
        this.radius = radius;
        return this;
    }

    public List<longitudeAndLatitudeClass> getList() {
        return list;
    }

    public void setList(List<longitudeAndLatitudeClass> list) {
        this.list = list;
    }

    public String getAfterIcon() {
        return afterIcon;
    }

    public void setAfterIcon(String afterIcon) {
        this.afterIcon = afterIcon;
    }

    public String getBeforeIcon() {
        return beforeIcon;
    }

    public void setBeforeIcon(String beforeIcon) {
        this.beforeIcon = beforeIcon;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    /**
     * One polygon vertex; both coordinates default to 0.0 when unset.
     */
    public static class longitudeAndLatitudeClass {
        private double latitude;
        private double longitude;

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

    }
}
