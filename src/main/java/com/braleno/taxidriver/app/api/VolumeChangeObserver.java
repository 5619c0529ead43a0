/*
 * Watches the system's volume-change broadcasts and reports the media-stream volume to one
 * listener. The caller sets a listener, calls registerReceiver to start and unregisterReceiver to
 * stop, and mRegistered keeps these two calls balanced so that repeating either one does nothing.
 * The receiver reads the current level from AudioManager instead of from the broadcast.
 */
package com.braleno.taxidriver.app.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * 监听媒体音量变化，把变化后的媒体音量交给 VolumeChangeListener
 */
public class VolumeChangeObserver {

    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface VolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context mContext;
    private final AudioManager mAudioManager;
    private VolumeChangeListener mListener;
    /**
     * Makes register and unregister each happen once, because unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing stream-type extra reads as -1, which never equals STREAM_MUSIC, so such
            // broadcasts are ignored, as are volume changes on other streams.
            if (mListener != null && VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                mListener.onVolumeChanged(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
    };

    public VolumeChangeObserver(Context context) {
        // Uses the application context, so the registration does not depend on the caller's
        // activity lifecycle.
        mContext = context.getApplicationContext();
        mAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setVolumeChangeListener(VolumeChangeListener listener) {
        mListener = listener;
    }

    /** 重复调用只注册一次 */
    public void registerReceiver() {
        if (!mRegistered) {
            mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
            mRegistered = true;
        }
    }

    public void unregisterReceiver() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }
}
