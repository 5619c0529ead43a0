/*
 * Reads the running package's version code from the package manager.
 */
package com.braleno.lib_update.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 安装包信息
 */
public class ApkUtil {

    /**
     * 当前安装的版本号；取不到时为 -1
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 asks for the basic package info only, which holds the version code.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
