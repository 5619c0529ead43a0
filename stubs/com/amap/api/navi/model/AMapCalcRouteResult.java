// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapCalcRouteResult (outcome of a route calculation).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    /** calcRouteType of a first calculation; 1 for a recalculation. */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_RECALCULATE = 1;

    private final int errorCode;
    private final String errorDetail;
    private final int[] routeid;
    private final int calcRouteType;

    public AMapCalcRouteResult(int errorCode, String errorDetail, int[] routeid, int calcRouteType) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
        this.routeid = routeid;
        this.calcRouteType = calcRouteType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public int[] getRouteid() {
        return routeid;
    }

    public int getCalcRouteType() {
        return calcRouteType;
    }
}
