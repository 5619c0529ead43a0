package com.fenvolin.voiceplay.play

/**
 * 播报类型，prefix 为 AudioPlayerManager 里开头一段提示音的字符
 */
enum class TYPE_TTS(val prefix: String) {
    /** 抢单成功 */
    SUCCESS_COMMON("B")
}
