/*
 * Keeps one RxTimerUtils per integer id in a static SparseArray, so a timer lives on until cancel
 * is called with its id; both methods synchronize on the class while touching the map.
 */
package com.braleno.taxidriver.mvp.emptycar;

import android.util.SparseArray;

import com.braleno.lib_common.app.utils.RxTimerUtils;

/**
 * 按 id 管理的定时器：每个 id 一个 RxTimerUtils。
 */
public class RxTimerUtil {

    public interface IRxNext extends RxTimerUtils.IRxNext {
    }

    private static final SparseArray<RxTimerUtils> TIMERS = new SparseArray<>();

    /**
     * 同一 id 再次调用会替换原来的定时。
     */
    public static synchronized void interval(int id, long periodMs, IRxNext next) {
        RxTimerUtils timer = TIMERS.get(id);
        if (timer == null) {
            timer = new RxTimerUtils();
            TIMERS.put(id, timer);
        }
        timer.interval(periodMs, next);
    }

    /**
     * An unknown id is ignored; a cancelled id gets a fresh timer on its next interval call.
     */
    public static synchronized void cancel(int id) {
        RxTimerUtils timer = TIMERS.get(id);
        if (timer != null) {
            timer.cancel();
            TIMERS.remove(id);
        }
    }
}
