/*
 * Static pass-through to the same-named logging class in another package; each method forwards its
 * arguments unchanged, so callers here keep one local entry point.
 */
package com.braleno.lib_common.app.utils;

/**
 * Hands on to com.braleno.common.utils.LogUtils.
 */
public class LogUtils {

    public static void i(String msg) {
        // The fully qualified name is needed because this class has the same simple name,
        // LogUtils, as its target.
        com.braleno.common.utils.LogUtils.i(msg);
    }

    public static void i(String tag, String msg) {
        com.braleno.common.utils.LogUtils.i(tag, msg);
    }

    public static void i2(String msg) {
        com.braleno.common.utils.LogUtils.i2(msg);
    }

    public static void d(String msg) {
        com.braleno.common.utils.LogUtils.d(msg);
    }

    public static void d(String tag, String msg) {
        com.braleno.common.utils.LogUtils.d(tag, msg);
    }

    public static void e(String msg) {
        com.braleno.common.utils.LogUtils.e(msg);
    }

    public static void e(String tag, String msg) {
        com.braleno.common.utils.LogUtils.e(tag, msg);
    }
}
