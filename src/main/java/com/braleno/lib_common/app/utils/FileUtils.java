/*
 * Gives fixed app-private paths for the front and back photo, so every save for one side reuses
 * one path.
 */
package com.braleno.lib_common.app.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照/识别用的图片文件。
 */
public class FileUtils {

    /**
     * 应用私有目录下的固定文件：front 为正面，否则背面。同一参数总是同一个文件。
     */
    public static File getSaveFile(Context context, boolean front) {
        return new File(context.getFilesDir(), front ? "pic_front.jpg" : "pic_back.jpg");
    }
}
