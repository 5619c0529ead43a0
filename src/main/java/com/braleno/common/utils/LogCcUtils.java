package com.braleno.common.utils;

import android.util.Log;

/**
 * 日志工具：非正式环境打印到 Logcat，开启写日志时同时经 CcLog 写入文件。
 */
public class LogCcUtils {
    private static final String DEFAULT_TAG = "LogCcUtils";
    private static volatile boolean isRelease = false;
    private static volatile boolean isLogCcWrite = false;

    public static void setRelease(boolean release) {
        isRelease = release;
    }

    public static void setIsLogCcWrite(boolean write) {
        isLogCcWrite = write;
    }

    static boolean isLogCcWrite() {
        return isLogCcWrite;
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (!isRelease) Log.i(tag, String.valueOf(msg));
        write(tag, msg);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (!isRelease) Log.d(tag, String.valueOf(msg));
        write(tag, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (!isRelease) Log.e(tag, String.valueOf(msg));
        write(tag, msg);
    }

    private static void write(String tag, String msg) {
        if (isLogCcWrite) {
            CcLog.append(tag, msg);
        }
    }
}
