/*
 * App-wide singleton around one SpeachManager. Both play methods pass true and the shared
 * completed callback, which forwards each finished sound to whichever listener was set last.
 */
package com.braleno.taxidriver.utils;

import com.braleno.common.model.tts.ISpeechCompleted;
import com.braleno.common.model.tts.SpeachManager;

import kotlin.Unit;

/**
 * 全局提示音播放：新的提示音打断正在播放的
 */
public class SpeachCcUtil {

    private static final SpeachCcUtil INSTANCE = new SpeachCcUtil();

    private final SpeachManager speachManager = new SpeachManager();

    /**
     * Only one listener is kept: setting another replaces it, and null stops the notifications.
     */
    private ISpeechCompleted speechCompleted;

    public static SpeachCcUtil getInstance() {
        return INSTANCE;
    }

    public SpeachManager getSpeachManager() {
        return speachManager;
    }

    /** 一条提示音播完时通知它（工作页据此播报下一单） */
    public void setSpeechCompleted(ISpeechCompleted listener) {
        speechCompleted = listener;
    }

    /** 语音包里的提示音，语音包没有时用安装包里的 */
    public void startSpeakFileLocal(String fileName) {
        speachManager.startSpeakLocal(fileName, true, this::completed);
    }

    /** 安装包里的提示音 */
    public void startSpeakFileApp(String fileName) {
        speachManager.startSpeakApp(fileName, true, this::completed);
    }

    /**
     * Returns Unit because the callback is a Kotlin function type; the method references in the
     * play methods adapt to it.
     */
    private Unit completed() {
        if (speechCompleted != null) speechCompleted.speechCompleted();
        return Unit.INSTANCE;
    }
}
