/*
 * Generic wrapper that only passes the given Context to the SpeachManager constructor.
 */
package com.braleno.lib_common.app.tts;

import android.content.Context;

import com.braleno.common.model.tts.SpeachManager;

/**
 * 页面自带的语音播报，即 SpeachManager（用页面所在应用的 Context）
 */
public class TtsManager<T extends Context> extends SpeachManager {

    public TtsManager(T context) {
        super(context);
    }
}
