/*
 * Mixin for posting to the main thread. All implementers share one Handler, and each post uses the
 * implementer as its token, so removeCallbacks() with no arguments clears only that object's
 * tasks.
 */
package com.braleno.common.common.dialog.actions;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 主线程 Handler 的便捷方法；投递的任务以实现者自身为 token，可用 removeCallbacks() 一并移除
 */
public interface HandlerAction {

    Handler HANDLER = new Handler(Looper.getMainLooper());

    default Handler getHandler() {
        return HANDLER;
    }

    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    default boolean postDelayed(Runnable r, long delayMillis) {
        // The delay is converted to uptime, the clock that postAtTime uses, which does not advance
        // during deep sleep.
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    default boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    default void removeCallbacks(Runnable r) {
        // Removes r whatever its token, including copies posted by other implementers.
        HANDLER.removeCallbacks(r);
    }

    /** 移除本对象投递的全部任务 */
    default void removeCallbacks() {
        HANDLER.removeCallbacksAndMessages(this);
    }
}
