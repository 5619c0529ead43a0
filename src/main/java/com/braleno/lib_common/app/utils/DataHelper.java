/*
 * Wraps two SharedPreferences files. One holds plain strings and booleans under caller keys. The
 * other holds whole objects, each saved as Gson JSON beside a second entry with its class name, so
 * getDeviceData can rebuild it without being told the type. The object file is always opened
 * through the shared Application rather than through a passed Context.
 */
package com.braleno.lib_common.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences 读写：键值存于 "data_helper"，对象(Gson 转 JSON，连同类名)存于 "device_data"
 */
public class DataHelper {

    private static final String SP_NAME = "data_helper";
    private static final String SP_DEVICE = "device_data";
    /**
     * Appended to a key to form the companion key that holds the saved object's class name.
     */
    private static final String CLASS_SUFFIX = "#class";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply writes to disk in the background; a read right after still sees the value because
        // SharedPreferences updates its in-memory copy first.
        sp(context).edit().putString(key, value).apply();
    }

    /** "" when nothing is stored: callers compare the value with equals directly. */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static String getStringSF(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** 保存一个对象；null 即删除 */
    public static <T> void saveDeviceData(String key, T device) {
        SharedPreferences.Editor editor = CommonUtils.getPublicApplication()
                .getSharedPreferences(SP_DEVICE, Context.MODE_PRIVATE).edit();
        if (device == null) {
            // Both entries go together, so a later getDeviceData finds neither and returns null.
            editor.remove(key).remove(key + CLASS_SUFFIX);
        } else {
            // The runtime class is recorded, not T, so a subclass instance comes back as that
            // subclass; generic type arguments such as a List's element type are not kept.
            editor.putString(key, new Gson().toJson(device))
                    .putString(key + CLASS_SUFFIX, device.getClass().getName());
        }
        editor.apply();
    }

    /** 取回 saveDeviceData 保存的对象；没有保存过时返回 null */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(String key) {
        SharedPreferences sp = CommonUtils.getPublicApplication()
                .getSharedPreferences(SP_DEVICE, Context.MODE_PRIVATE);
        String json = sp.getString(key, null);
        String className = sp.getString(key + CLASS_SUFFIX, null);
        // Either entry missing counts as nothing saved.
        if (json == null || className == null) {
            return null;
        }
        try {
            // A class that no longer exists under the stored name gives ClassNotFoundException and
            // null; a JSON parse error is not caught here, and a wrong T fails at the caller's
            // assignment.
            return (T) new Gson().fromJson(json, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
