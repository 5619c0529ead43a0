/*
 * Abstract countdown that drives onTick and onFinish from a Handler message loop. start records an
 * elapsed-realtime deadline and posts the first message at once. Each handled message computes the
 * time left, calls onTick and reposts itself, until the deadline passes and onFinish fires. cancel
 * and handleMessage share the object's lock and the mCancelled flag, so after a cancel no further
 * message does anything.
 */
package com.braleno.taxidriver.mvp.develop;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.braleno.common.utils.LogCcUtils;

public abstract class CountDownTimerB {

    /**
     * 倒计时的总时间
     */
    private long mMillisInFuture;

    /**
     *  countDownInterval: 倒计时时间间隔
     */
    private final long mCountdownInterval;
    /**
     * Deadline on the SystemClock.elapsedRealtime clock; handleMessage subtracts the current time
     * from it.
     */
    private long mStopTimeInFuture;

    /**
     * 用于停止倒计时
     */
    private boolean mCancelled = false;
    private static final int MSG = 1;

    /**
     * 初始化CountDownTimer
     * @param millisInFuture      倒计时的总时间
     * @param countDownInterval   倒计时时间间隔
     */
    public CountDownTimerB(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * 设置倒计时的总时间
     * @param mMillisInFuture
     */
    public void setMillisInFuture(long mMillisInFuture){
        // This also moves the deadline, so a running countdown uses the new total from its next
        // message on.
        this.mMillisInFuture = mMillisInFuture;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
    }

    /**
     * 停止倒计时
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    /**
     * 开始倒计时
     * @return
     */
    public synchronized final CountDownTimerB start() {
        mCancelled = false;
        // A zero or negative total finishes synchronously without posting any message.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * 倒计时每次间隔回调
     * @param millisUntilFinished
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时结束
     */
    public abstract void onFinish();

    @SuppressWarnings("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (CountDownTimerB.this) {
                if (mCancelled) {
                    return;
                }

                LogCcUtils.i("jsc_0803","mStopTimeInFuture:"+mStopTimeInFuture+"-realTime:"+ SystemClock.elapsedRealtime());
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = SystemClock.elapsedRealtime() - lastTickStart;
                    // Near the end, wait only for the remaining time minus onTick's cost, clamped
                    // to 0, so the next message lands at the deadline and triggers onFinish; for
                    // example, 400 ms left and a 50 ms onTick gives a 350 ms delay.
                    if (millisLeft < mCountdownInterval) {

                        delay = millisLeft - delay < 0 ? 0 : millisLeft - delay;
                    } else {
                        // Otherwise skip whole intervals that onTick overran: an interval of 1000
                        // and a 2300 ms onTick gives -1300, then -300, then a 700 ms delay.
                        delay = mCountdownInterval - delay;
                        while (delay < 0) delay += mCountdownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };
}
