package com.braleno.taxidriver.utils;

import com.braleno.common.model.tts.SpeachManager;

/**
 * 全局提示音播放：新的提示音打断正在播放的
 */
public class SpeachCcUtil {

    private static final SpeachCcUtil INSTANCE = new SpeachCcUtil();

    private final SpeachManager speachManager = new SpeachManager();

    public static SpeachCcUtil getInstance() {
        return INSTANCE;
    }

    public SpeachManager getSpeachManager() {
        return speachManager;
    }

    /** 语音包里的提示音，语音包没有时用安装包里的 */
    public void startSpeakFileLocal(String fileName) {
        speachManager.startSpeakLocal(fileName, true);
    }

    /** 安装包里的提示音 */
    public void startSpeakFileApp(String fileName) {
        speachManager.startSpeakApp(fileName, true);
    }
}
