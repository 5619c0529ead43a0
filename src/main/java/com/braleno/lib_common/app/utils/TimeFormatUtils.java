/*
 * Formats the current time and measures elapsed minutes, hours or calendar days. All string input
 * goes through parse, which returns null on failure, and the interval methods turn that null into
 * Long.MAX_VALUE.
 */
package com.braleno.lib_common.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化与时间间隔。
 */
public class TimeFormatUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /** 当前毫秒时间戳 */
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /** 距 lastTimestamp（毫秒）过去了多少分钟 */
    public static long timeIntervalMin(long lastTimestamp) {
        // Truncates to whole minutes: 119 seconds ago gives 1; a timestamp under a minute in the
        // future gives 0.
        return (System.currentTimeMillis() - lastTimestamp) / 60000L;
    }

    /** 当前时间，yyyy-MM-dd HH:mm */
    public static String getCurrentUpdateTime() {
        return getCurrentUpdateTime(DEFAULT_PATTERN);
    }

    public static String getCurrentUpdateTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 距 lastTime（yyyy-MM-dd HH:mm）过去了多少小时；解析不了按很久以前算（Long.MAX_VALUE）。
     */
    public static long timeInterval(String lastTime) {
        Date date = parse(lastTime, DEFAULT_PATTERN);
        if (date == null) return Long.MAX_VALUE;
        // Truncated to whole hours, so 2 hours 59 minutes gives 2.
        return (System.currentTimeMillis() - date.getTime()) / 3600000L;
    }

    /**
     * 距 date（yyyy-MM-dd）过去了多少天（按日历日）；解析不了按很久以前算（Long.MAX_VALUE）。
     */
    public static long timeIntervalDay(String date) {
        Date day = parse(date, "yyyy-MM-dd");
        if (day == null) return Long.MAX_VALUE;
        // Today is formatted and parsed again to get local midnight, so both sides are midnights.
        Date today = parse(getCurrentUpdateTime("yyyy-MM-dd"), "yyyy-MM-dd");
        // Rounding rather than truncating absorbs daylight-saving days of 23 or 25 hours.
        return Math.round((today.getTime() - day.getTime()) / 86400000.0);
    }

    /** 剩余时间：X小时Y分钟 / Y分钟（不足一分钟按一分钟） */
    public static String getRetainTime(int seconds) {
        // Rounds up to whole minutes: 61 seconds gives 2 minutes, 0 or negative gives 0, and 3661
        // seconds gives 62 minutes, shown as 1小时2分钟.
        int minutes = (Math.max(seconds, 0) + 59) / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return minutes + "分钟";
    }

    /** 已等时长：X分Y秒 */
    public static String startPointTimeFormat(long seconds) {
        long s = Math.max(seconds, 0);
        // Negative input shows as zero; 125 gives 2分5秒.
        return (s / 60) + "分" + (s % 60) + "秒";
    }

    /** 今天加 dayOffset 天的日期，yyyy-MM-dd */
    public static String getCalculateTime(int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls over month and year ends, so offset 1 on Dec 31 gives Jan 1 of the next
        // year.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static Date parse(String text, String pattern) {
        // Null or empty text counts as unparsable.
        if (text == null || text.isEmpty()) return null;
        try {
            // Parses a matching prefix, so trailing text such as seconds after HH:mm is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
