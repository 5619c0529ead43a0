package com.braleno.taxidriver.utils;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.braleno.common.model.store.UserInfoStore;

/**
 * 全局提示，任意线程可调（须先 init）。
 */
public class ToastUtils {
    private static Application sApplication;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApplication = application;
        com.hjq.toast.ToastUtils.init(application);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /** 只在调试模式（UserInfoStore.debug）下提示 */
    public static void debugShowToast(String msg) {
        if (UserInfoStore.INSTANCE.getDebug()) {
            show(msg, Toast.LENGTH_SHORT);
        }
    }

    private static void show(final String msg, final int duration) {
        if (sApplication == null) {
            throw new IllegalStateException("ToastUtils.init(Application) was not called");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(sApplication, msg, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(sApplication, msg, duration).show());
        }
    }
}
