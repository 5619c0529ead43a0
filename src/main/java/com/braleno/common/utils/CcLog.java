/*
 * Writes log lines to per-day text files under the app's private files/cclog folder; each line
 * reads "HH:mm:ss.SSS tag: msg". i always goes to Logcat and reaches disk only when the write
 * switch is on. writeFile overwrites a named file in the same folder, and delFile empties the
 * folder. All file methods lock on the class, so lines from different threads do not interleave.
 */
package com.braleno.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 文件日志：写到应用私有目录 files/cclog 下，每天一个文件；i() 只在开启写日志（LogCcUtils.setIsLogCcWrite）时落盘。
 */
public class CcLog {
    private static final String DIR = "cclog";

    public static void i(String tag, String msg) {
        // valueOf prints a null message as "null".
        Log.i(tag, String.valueOf(msg));
        if (LogCcUtils.isLogCcWrite()) {
            append(tag, msg);
        }
    }

    /**
     * 追加一行到当天的日志文件。
     */
    static synchronized void append(String tag, String msg) {
        File dir = logDir();
        // With no application, or a folder that cannot be created, every file method is a silent
        // no-op, and delFile reports false.
        if (dir == null) return;
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        write(new File(dir, "log_" + day + ".txt"), time + " " + tag + ": " + msg + "\n", true);
    }

    /**
     * 整个内容写到 fileName（覆盖原内容）。
     */
    public static synchronized void writeFile(String fileName, String content) {
        File dir = logDir();
        if (dir == null) return;
        write(new File(dir, fileName + ".txt"), String.valueOf(content), false);
    }

    /**
     * 删除全部日志文件；全部删掉返回 true。
     */
    public static synchronized boolean delFile() {
        File dir = logDir();
        if (dir == null) return false;
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // &= keeps deleting after a failure. One stuck file still lets the rest be
                // deleted, but it makes the result false.
                ok &= f.delete();
            }
        }
        return ok;
    }

    private static File logDir() {
        Context context = CommonUtils.getPublicApplication();
        if (context == null) return null;
        File dir = new File(context.getFilesDir(), DIR);
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir;
    }

    private static void write(File file, String text, boolean append) {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            w.write(text);
        } catch (IOException e) {
            Log.e("CcLog", "write failed: " + file, e);
        }
    }
}
