// Stand-in for AMap map SDK's com.amap.api.maps.AMapUtils: straight-line distance in metres (haversine).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceTable;

public class AMapUtils {

    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            return 0f;
        }
        return (float) PlaceTable.haversine(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
