/*
 * Makes sure a directory and a file inside it exist, then returns the File handle either way.
 */
package com.braleno.lib_common.app.utils;

import java.io.File;
import java.io.IOException;

/**
 * 文件创建。
 */
public class FileManager {

    /**
     * 目录不存在时创建，文件不存在时创建空文件；返回该文件。
     */
    public static File createFileIfNeed(String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, name);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                // The IOException is only printed; the File is still returned and may not exist on
                // disk.
                e.printStackTrace();
            }
        }
        return file;
    }
}
