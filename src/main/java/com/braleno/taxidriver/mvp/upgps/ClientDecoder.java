/*
 * Netty inbound decoder that takes every readable byte from each read, turns it into a `String`,
 * and hands that string to each registered `OrderSocketObserve`. It skips an observer that is a
 * finishing Activity or a detached or removing Fragment. Delivery always happens on the Android
 * main thread: the call is made directly when already there, and otherwise posted through
 * `mainHandler`. Nothing is added to `out`, so no decoded message moves further down the pipeline.
 */
package com.braleno.taxidriver.mvp.upgps;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.braleno.taxidriver.mvp.upgps.observe.OrderSocketObserve;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClientDecoder extends ByteToMessageDecoder {

    private static final String TAG = "ClientDecoder";
    private List<OrderSocketObserve> observeList = new ArrayList<>();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaces the whole list rather than appending to it; until this is called the list is empty
     * and decoded data goes nowhere.
     */
    public void setObserveList(List<OrderSocketObserve> observeList) {
        this.observeList = observeList;
    }

    @Override
    protected void decode(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf, List<Object> out) throws Exception {
        int buffSize = byteBuf.readableBytes();
        // `readBytes` returns a new buffer that this method owns, so the `finally` releases it
        // even if the copy fails.
        ByteBuf readBuf = byteBuf.readBytes(buffSize);
        byte[] dst;
        try {
            dst = Arrays.copyOfRange(readBuf.array(), 0, buffSize);
        } finally {
            readBuf.release();
        }
        // No delimiter is looked for. Each call delivers whatever bytes have arrived as one
        // string, decoded with the platform default charset.
        String s = new String(dst);
        for (OrderSocketObserve socketObserve : observeList) {
            if (socketObserve instanceof Activity) {
                Activity activity = (Activity) socketObserve;
                if (activity.isFinishing()) {
                    continue;
                }
            }
            if (socketObserve instanceof Fragment) {
                Fragment fragment = (Fragment) socketObserve;
                if (fragment.isDetached() || fragment.isRemoving()) {
                    continue;
                }
            }
            if (isMainThread()) {
                socketObserve.srcData(s);
            } else {
                // The lambda captures both `s` and the current observer, so each posted task
                // delivers to its own observer.
                mainHandler.post(() -> {
                    socketObserve.srcData(s);
                });
            }
        }
    }

    private boolean isMainThread() {
        return Looper.getMainLooper().getThread().getId() == Thread.currentThread().getId();
    }
}
