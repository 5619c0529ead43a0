/*
 * Reads and writes whole UTF-8 text files directly in the app's private files folder, with no
 * subfolder. Both methods log and swallow IO errors. A missing or unreadable file reads as "", and
 * a failed write gives the caller no signal.
 */
package com.braleno.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读写应用私有 files 目录下的文本文件。
 */
public class FileUtils {
    private static final String TAG = "FileUtils";

    /**
     * 整个文件读成字符串；文件不存在或读失败返回 ""。
     */
    public static String readFile2(String fileName) {
        File file = file(fileName);
        if (!file.exists()) return "";
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, then decodes once, so multibyte
            // characters split across chunks stay intact.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "read " + fileName, e);
            return "";
        }
    }

    /**
     * content 覆盖写入 fileName。
     */
    public static void writeFile(String fileName, String content) {
        // FileOutputStream truncates by default, so shorter content leaves no old trailing bytes.
        // Null content is written as "null".
        try (OutputStream out = new FileOutputStream(file(fileName))) {
            out.write(String.valueOf(content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "write " + fileName, e);
        }
    }

    private static File file(String fileName) {
        Context context = CommonUtils.getPublicApplication();
        return new File(context.getFilesDir(), fileName);
    }
}
