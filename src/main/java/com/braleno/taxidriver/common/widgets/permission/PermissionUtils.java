/*
 * Checks whether permissions are granted and treats the battery-optimization whitelist as one more
 * permission. isGranted sends that special name to PowerManager and every other name to
 * XXPermissions. getFailPermissions runs each name through isGranted and returns the ones not yet
 * granted, in input order.
 */
package com.braleno.taxidriver.common.widgets.permission;

import android.content.Context;
import android.os.PowerManager;
import android.provider.Settings;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限检查
 */
public class PermissionUtils {

    /** 后台运行白名单(忽略电池优化)，按权限一样检查 */
    static final String IGNORE_BATTERY_OPTIMIZATIONS = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

    /** 返回尚未授予的权限 */
    public static ArrayList<String> getFailPermissions(Context context, List<String> permissions) {
        // An empty input gives an empty list, and duplicate names that are not granted appear once
        // for each occurrence.
        ArrayList<String> fail = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                fail.add(permission);
            }
        }
        return fail;
    }

    public static ArrayList<String> getFailPermissions(Context context, String[] permissions) {
        return getFailPermissions(context, Arrays.asList(permissions));
    }

    static boolean isGranted(Context context, String permission) {
        // The settings action string serves as a pseudo-permission name and is answered from
        // PowerManager for this app's own package.
        if (IGNORE_BATTERY_OPTIMIZATIONS.equals(permission)) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return XXPermissions.isGranted(context, permission);
    }
}
