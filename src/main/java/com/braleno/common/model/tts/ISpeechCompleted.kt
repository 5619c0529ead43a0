/*
 * Callback pair that tells a listener one utterance finished or failed.
 */
package com.braleno.common.model.tts

/**
 * 一段播报结束或出错时的回调
 */
interface ISpeechCompleted {
    fun speechCompleted()

    fun speechError()
}
