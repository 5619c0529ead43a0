/*
 * Turns server timestamps written as UTC ISO-style text into local wall-clock text. It tries a
 * fixed list of parse patterns in order and formats the first success in the device's default time
 * zone.
 */
package com.braleno.lib_common.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 服务器 UTC 时间转本地时间。
 */
public class DateFormatUtils {
    /**
     * Order matters because parse accepts a matching prefix. Patterns with milliseconds or an
     * offset come first; otherwise a shorter, zoneless pattern would succeed early and drop the
     * offset.
     */
    private static final String[] UTC_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ssZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
    };

    /**
     * 如 2022-05-12T03:20:00.000+0000 → 2022-05-12 11:20:00（本地时区）；无法解析时原样返回。
     */
    public static String canvertUTC(String utc) {
        // Null and "" both give "", never null.
        if (TextUtils.isEmpty(utc)) return "";
        for (String pattern : UTC_PATTERNS) {
            SimpleDateFormat in = new SimpleDateFormat(pattern, Locale.CHINA);
            // Text without an offset is read as UTC.
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                Date date = in.parse(utc);
                if (date != null) {
                    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
                }
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        // Reached when no pattern matches, e.g. "2022-05-12 03:20:00" with a space instead of T.
        return utc;
    }
}
