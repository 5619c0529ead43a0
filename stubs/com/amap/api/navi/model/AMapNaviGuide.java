// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapNaviGuide (a group of consecutive steps on one road).
package com.amap.api.navi.model;

public class AMapNaviGuide {
    private final String name;
    private final int iconType;
    private final int length;
    private final int time;
    private final int toll;
    private final int startSegId;
    private final int segCount;
    private final NaviLatLng coord;

    public AMapNaviGuide(String name, int iconType, int length, int time, int toll, int startSegId, int segCount, NaviLatLng coord) {
        this.name = name;
        this.iconType = iconType;
        this.length = length;
        this.time = time;
        this.toll = toll;
        this.startSegId = startSegId;
        this.segCount = segCount;
        this.coord = coord;
    }

    public String getName() {
        return name;
    }

    public int getIconType() {
        return iconType;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public int getToll() {
        return toll;
    }

    public int getStartSegId() {
        return startSegId;
    }

    public int getSegCount() {
        return segCount;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
