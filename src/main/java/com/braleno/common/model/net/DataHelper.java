/*
 * Static pass-through to the library key-value helper. Each method forwards its arguments
 * unchanged to the library method of the same name, including the variant that takes a fallback
 * default.
 */
package com.braleno.common.model.net;

import android.content.Context;

/**
 * 键值存储，交给 lib_common 的 DataHelper（同一份 SharedPreferences）
 */
public class DataHelper {

    public static void setStringSF(Context context, String key, String value) {
        com.braleno.lib_common.app.utils.DataHelper.setStringSF(context, key, value);
    }

    public static String getStringSF(Context context, String key) {
        return com.braleno.lib_common.app.utils.DataHelper.getStringSF(context, key);
    }

    public static String getStringSF(Context context, String key, String defValue) {
        return com.braleno.lib_common.app.utils.DataHelper.getStringSF(context, key, defValue);
    }
}
