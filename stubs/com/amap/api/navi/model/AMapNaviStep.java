// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapNaviStep (one manoeuvre of a route).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviStep {
    private final int iconType;
    private final int length;
    private final int time;
    private final int startIndex;
    private final int endIndex;
    private final List<NaviLatLng> coords;
    private final List<AMapNaviLink> links;
    private final int trafficLightNumber;
    private final int tollCost;

    public AMapNaviStep(int iconType, int length, int time, int startIndex, int endIndex,
                        List<NaviLatLng> coords, List<AMapNaviLink> links, int trafficLightNumber, int tollCost) {
        this.iconType = iconType;
        this.length = length;
        this.time = time;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.coords = coords;
        this.links = links;
        this.trafficLightNumber = trafficLightNumber;
        this.tollCost = tollCost;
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

    /** Index of the step's first coordinate in the path's coordinate list. */
    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public List<NaviLatLng> getCoords() {
        return coords;
    }

    public List<AMapNaviLink> getLinks() {
        return links;
    }

    public int getTrafficLightNumber() {
        return trafficLightNumber;
    }

    public int getTrafficLightCount() {
        return trafficLightNumber;
    }

    public int getTollCost() {
        return tollCost;
    }
}
