package com.braleno.lib_map.utils;

/**
 * Readable texts for route lengths and times.
 */
public class AMapUtil {

    /**
     * 1234 m → "1.2公里", 12345 m → "12公里", 850 m → "850米".
     */
    public static String getFriendlyLength(int meters) {
        if (meters >= 10000) {
            return (meters / 1000) + "公里";
        }
        if (meters >= 1000) {
            return String.format("%.1f公里", meters / 1000f);
        }
        return meters + "米";
    }

    /**
     * 3720 s → "1小时2分钟", 300 s → "5分钟", 40 s → "40秒".
     */
    public static String getFriendlyTime(int seconds) {
        if (seconds >= 3600) {
            int minutes = (seconds % 3600) / 60;
            return (seconds / 3600) + "小时" + (minutes > 0 ? minutes + "分钟" : "");
        }
        if (seconds >= 60) {
            return (seconds / 60) + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * Like {@link #getFriendlyTime(int)}, but a trip that still has distance to cover never shows less
     * than one minute.
     */
    public static String getFriendlyTime(int seconds, int distance) {
        if (distance > 0 && seconds < 60) {
            return "1分钟";
        }
        return getFriendlyTime(seconds);
    }
}
