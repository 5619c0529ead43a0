/*
 * Wraps an RxJava interval as a reusable timer. interval starts ticks delivered on the main
 * thread, cancel stops them, and the one held Disposable links the two.
 */
package com.braleno.lib_common.app.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 周期定时器：每 periodMs 毫秒在主线程回调一次，number 为已走过的次数（从 1 起）。
 */
public class RxTimerUtils {

    public interface IRxNext {
        void doNext(long number);
    }

    private Disposable mDisposable;

    /**
     * 再次调用会先停掉上一个定时。
     */
    public void interval(long periodMs, final IRxNext next) {
        // Stops the previous timer first, so one instance drives at most one timer.
        cancel();
        // The first tick comes after one full period, not at once; ticks are produced off the main
        // thread and moved onto it.
        mDisposable = Observable.interval(periodMs, periodMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> {
                    // interval counts from 0, so adding 1 reports 1, 2, 3 and so on; a null
                    // callback leaves the timer ticking until cancel.
                    if (next != null) next.doNext(n + 1);
                });
    }

    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cleared so later cancel calls do nothing.
        mDisposable = null;
    }
}
