// Stand-in for AMap map/navi SDK's com.amap.api.maps.AMapException (checked error, e.g. from AMapNavi.getInstance).
package com.amap.api.maps;

public class AMapException extends Exception {
    public static final String ERROR_ILLEGAL_VALUE = "非法参数";

    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
