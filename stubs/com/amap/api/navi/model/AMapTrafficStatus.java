// Stand-in for AMap navi SDK's com.amap.api.navi.model.AMapTrafficStatus (traffic state of a stretch; 0 = unknown).
package com.amap.api.navi.model;

public class AMapTrafficStatus {
    public static final int STATUS_UNKNOWN = 0;

    private final int length;
    private final int status;

    public AMapTrafficStatus(int length, int status) {
        this.length = length;
        this.status = status;
    }

    public int getLength() {
        return length;
    }

    public int getStatus() {
        return status;
    }
}
