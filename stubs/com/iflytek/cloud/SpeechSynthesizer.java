// Stand-in for iFlytek's speech SDK (com.iflytek.cloud, not served; a speech engine with native
// code). The synthesizer takes text and reports begin and completion on the main thread as the
// SDK does; no sound is made here.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private boolean speaking;
    private Runnable pending;

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer synthesizer = new SpeechSynthesizer();
        if (listener != null) {
            synthesizer.handler.post(() -> listener.onInit(ErrorCode.SUCCESS));
        }
        return synthesizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        speaking = true;
        pending = () -> {
            speaking = false;
            pending = null;
            if (listener != null) {
                listener.onSpeakProgress(100, 0, text.length());
                listener.onCompleted(null);
            }
        };
        if (listener != null) {
            handler.post(listener::onSpeakBegin);
        }
        handler.post(pending);
        return ErrorCode.SUCCESS;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public void stopSpeaking() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        speaking = false;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }
}
