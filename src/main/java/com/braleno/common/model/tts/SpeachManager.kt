/*
 * Plays spoken prompts two ways. Text goes to the iFlytek synthesizer. Prompt audio files go
 * through a lazily created ExoPlayer that plays a first-in-first-out queue one item at a time.
 * play appends an entry and starts it only when the queue was empty. When the player reports end
 * or error, finishHead pops the head, runs its callback, then starts the next entry. initTts must
 * run before startSpeak, or the text is dropped. release tears down both engines, and a later
 * prompt rebuilds the player.
 */
package com.braleno.common.model.tts

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.braleno.common.base.BaseApplication
import com.braleno.common.utils.LogCcUtils
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener
import java.io.File
import java.io.IOException

/**
 * 语音播报：文字交给讯飞合成（startSpeak），提示音文件用 ExoPlayer 依次播放（startSpeakLocal）。
 * 提示音先找下载的语音包（files/voice/），没有再用安装包 assets 里的同名文件。
 */
open class SpeachManager @JvmOverloads constructor(context: Context? = null) {

    /**
     * Keeping only the application context avoids holding an Activity. With no context given, the
     * getter falls back to the app instance on each use, which is how the shared instance, built
     * with none, works.
     */
    private val givenContext: Context? = context?.applicationContext
    private val context: Context
        get() = givenContext ?: BaseApplication.getInstance()

    private var synthesizer: SpeechSynthesizer? = null
    private var player: ExoPlayer? = null

    /** 等待播放的提示音；队首是正在播放的一条 */
    private val queue = ArrayDeque<Pair<Uri?, (() -> Unit)?>>()

    fun initTts() {
        if (synthesizer == null) {
            synthesizer = SpeechSynthesizer.createSynthesizer(context) { code ->
                if (code != ErrorCode.SUCCESS) LogCcUtils.e(TAG, "语音合成初始化失败：$code")
            }
        }
    }

    /**
     * Counts as busy while synthesis is speaking or any prompt is playing or waiting, because the
     * head stays queued until it ends.
     */
    fun isSpeaking(): Boolean = synthesizer?.isSpeaking == true || queue.isNotEmpty()

    /** 合成并朗读一段文字 */
    fun startSpeak(text: String) {
        synthesizer?.startSpeaking(text, object : SynthesizerListener {
            override fun onSpeakBegin() {}
            override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {}
            override fun onSpeakPaused() {}
            override fun onSpeakResumed() {}
            override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {}
            override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {}
            override fun onCompleted(error: SpeechError?) {
                if (error != null) LogCcUtils.e(TAG, "语音合成失败：${error.errorCode}")
            }
        })
    }

    /**
     * 播放提示音文件。interrupt 为 true 时停掉正在播和排队的，立即播放；false 时排在后面。
     * onCompleted 在这条播完（或播放失败）后调用。
     */
    @JvmOverloads
    fun startSpeakLocal(fileName: String, interrupt: Boolean, onCompleted: (() -> Unit)? = null) {
        val file = File(File(context.filesDir, "voice"), fileName)
        // A downloaded file wins over the bundled asset of the same name. If neither exists, the
        // URI is null and the prompt is skipped as already finished.
        play(if (file.exists()) Uri.fromFile(file) else assetUri(fileName), interrupt, onCompleted)
    }

    /** 只用安装包 assets 里的提示音 */
    @JvmOverloads
    fun startSpeakApp(fileName: String, interrupt: Boolean, onCompleted: (() -> Unit)? = null) {
        play(assetUri(fileName), interrupt, onCompleted)
    }

    /** 停止提示音并清空排队 */
    fun stopSpeakLocal() {
        queue.clear()
        player?.stop()
    }

    fun release() {
        stopSpeakLocal()
        player?.release()
        player = null
        synthesizer?.stopSpeaking()
        synthesizer?.destroy()
        synthesizer = null
    }

    /** assets 里没有这个文件时为 null */
    private fun assetUri(fileName: String): Uri? = try {
        context.assets.open(fileName).close()
        Uri.parse("asset:///$fileName")
    } catch (e: IOException) {
        null
    }

    private fun play(uri: Uri?, interrupt: Boolean, onCompleted: (() -> Unit)?) {
        // Interrupting clears the queue first, so the new entry becomes the only one and starts at
        // once. The callbacks of the dropped entries are not run.
        if (interrupt) stopSpeakLocal()
        queue.addLast(uri to onCompleted)
        // A size of 1 means nothing was playing; otherwise the entry waits for finishHead to reach
        // it.
        if (queue.size == 1) playHead()
    }

    /** 找不到文件（uri 为 null）时不播放，直接算作播完 */
    private fun playHead() {
        val head = queue.firstOrNull() ?: return
        val uri = head.first ?: run {
            LogCcUtils.e(TAG, "找不到提示音文件")
            finishHead()
            return
        }
        // The player is built once and reused. The listener is attached only at creation, so each
        // end event is handled once.
        val exo = player ?: SimpleExoPlayer.Builder(context).build().also {
            it.addListener(listener)
            player = it
        }
        exo.setMediaItem(MediaItem.fromUri(uri))
        exo.prepare()
        exo.playWhenReady = true
    }

    private fun finishHead() {
        val head = queue.removeFirstOrNull() ?: return
        // The head is removed before its callback runs, so isSpeaking already excludes it.
        head.second?.invoke()
        playHead()
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) finishHead()
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            LogCcUtils.e(TAG, "提示音播放失败：${error.message}")
            finishHead()
        }
    }

    companion object {
        private const val TAG = "SpeachManager"

        /** 全局共用的一个 */
        @JvmField
        val instans = SpeachManager()

        @JvmStatic
        fun getInstans(): SpeachManager = instans
    }
}
