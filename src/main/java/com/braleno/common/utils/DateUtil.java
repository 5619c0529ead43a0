/*
 * Compares a yyyy-MM-dd string with today's date formatted the same way; null or any other format
 * yields false.
 */
package com.braleno.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期判断。
 */
public class DateUtil {

    /**
     * date 为 yyyy-MM-dd，是今天返回 true。
     */
    public static boolean isToday(String date) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return today.equals(date);
    }
}
