/*
 * Single static entry point that returns the BaseApplication instance as a plain Application.
 */
package com.braleno.common.utils;

import android.app.Application;

import com.braleno.common.base.BaseApplication;

/**
 * 全局 Application 的取得入口。
 */
public class CommonUtils {

    public static Application getPublicApplication() {
        return BaseApplication.getInstance();
    }
}
