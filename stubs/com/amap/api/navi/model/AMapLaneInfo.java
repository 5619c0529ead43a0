// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapLaneInfo (lane arrows ahead: one code per lane).
package com.amap.api.navi.model;

public class AMapLaneInfo {
    private final int[] backgroundLane;
    private final int[] frontLane;

    public AMapLaneInfo(int[] backgroundLane, int[] frontLane) {
        this.backgroundLane = backgroundLane;
        this.frontLane = frontLane;
    }

    public int[] getBackgroundLane() {
        return backgroundLane;
    }

    public int[] getFrontLane() {
        return frontLane;
    }

    public int getLaneCount() {
        return backgroundLane == null ? 0 : backgroundLane.length;
    }
}
