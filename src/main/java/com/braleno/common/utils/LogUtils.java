package com.braleno.common.utils;

import android.util.Log;

/**
 * Logcat 日志（未带 tag 时用 "LogUtils"）。
 */
public class LogUtils {
    private static final String DEFAULT_TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i2(String msg) {
        Log.i(DEFAULT_TAG + "2", String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
