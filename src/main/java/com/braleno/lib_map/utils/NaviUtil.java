package com.braleno.lib_map.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

/**
 * Distance texts for the navigation panel, and the straight-line distance between two points.
 */
public class NaviUtil {

    /**
     * The number of a distance in its display unit: 1234 → "1.2", 850 → "850".
     */
    public static String formatKMM(int meters) {
        if (meters >= 1000) {
            return String.format("%.1f", meters / 1000f);
        }
        return String.valueOf(meters);
    }

    /**
     * A distance with its unit: 1234 → "1.2公里", 850 → "850米".
     */
    public static String formatKMS(int meters) {
        return formatKMM(meters) + (meters >= 1000 ? "公里" : "米");
    }

    /**
     * A distance in kilometres: 1234 → "1.2公里", 850 → "0.9公里".
     */
    public static String formatKM(int meters) {
        return String.format("%.1f公里", meters / 1000f);
    }

    /**
     * Straight-line distance in metres.
     */
    public static float calculateDistance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
