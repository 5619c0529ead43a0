/*
 * Adds a lazily created single instance over the library activity-stack class, plus a helper that
 * closes every open screen of a given class by delegating to ActivityHelper.
 */
package com.braleno.common.utils;

import android.app.Activity;

import com.braleno.common.common.core.ActivityHelper;

/**
 * 页面栈，即 {@link com.braleno.lib_common.app.utils.ActivityUtils}（同一个栈）
 */
public class ActivityUtils extends com.braleno.lib_common.app.utils.ActivityUtils {

    private static ActivityUtils mInstance;

    public static ActivityUtils getInstance() {
        if (mInstance == null) {
            synchronized (ActivityUtils.class) {
                if (mInstance == null) {
                    mInstance = new ActivityUtils();
                }
            }
        }
        return mInstance;
    }

    /** 关闭该类的所有页面 */
    public void killActivityByClass(Class<? extends Activity> clazz) {
        ActivityHelper.INSTANCE.finish(clazz);
    }
}
