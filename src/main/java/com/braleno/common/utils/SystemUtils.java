package com.braleno.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.braleno.taxidriver.utils.ChannelUtils;

/**
 * 设备与系统信息。
 */
public class SystemUtils {

    /** 手机厂商，如 Xiaomi、HUAWEI */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** 手机型号 */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /** 系统版本号，如 11 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 渠道名：清单 meta-data UMENG_CHANNEL，没有时用 ChannelUtils 的渠道。
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get("UMENG_CHANNEL");
                if (value != null) return value.toString();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return ChannelUtils.INSTANCE.getChannel();
    }

    /** 打开本应用的系统设置详情页 */
    public static void goAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
