// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapNaviLink (a stretch of one road within a step).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviLink {
    private final String roadName;
    private final int length;
    private final int time;
    private final List<NaviLatLng> coords;

    public AMapNaviLink(String roadName, int length, int time, List<NaviLatLng> coords) {
        this.roadName = roadName;
        this.length = length;
        this.time = time;
        this.coords = coords;
    }

    public String getRoadName() {
        return roadName;
    }

    public int getLength() {
        return length;
    }

    public int getTime() {
        return time;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }
}
