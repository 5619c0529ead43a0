// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapNaviPath (a calculated route).
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private final NaviLatLng startPoint;
    private final NaviLatLng endPoint;
    private final List<NaviLatLng> wayPoints;
    private final List<NaviLatLng> coordList;
    private final List<AMapNaviStep> steps;
    private final List<AMapNaviGuide> naviGuideList;
    private final int allLength;
    private final int allTime;
    private final int strategy;

    public AMapNaviPath(NaviLatLng startPoint, NaviLatLng endPoint, List<NaviLatLng> wayPoints, List<NaviLatLng> coordList,
                        List<AMapNaviStep> steps, List<AMapNaviGuide> naviGuideList, int allLength, int allTime, int strategy) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.wayPoints = wayPoints;
        this.coordList = coordList;
        this.steps = steps;
        this.naviGuideList = naviGuideList;
        this.allLength = allLength;
        this.allTime = allTime;
        this.strategy = strategy;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public List<NaviLatLng> getWayPoint() {
        return wayPoints;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<AMapNaviStep> getSteps() {
        return steps;
    }

    public List<AMapNaviGuide> getNaviGuideList() {
        return naviGuideList;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public int getStrategy() {
        return strategy;
    }
}
