/*
 * Static pass-through that returns the device brand from the same-named helper in another package.
 */
package com.braleno.lib_common.app.utils;

/**
 * Hands on to com.braleno.common.utils.SystemUtils.
 */
public class SystemUtils {

    public static String getDeviceBrand() {
        return com.braleno.common.utils.SystemUtils.getDeviceBrand();
    }
}
