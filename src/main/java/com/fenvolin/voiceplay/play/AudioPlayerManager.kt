/*
 * Plays a spoken message by mapping each character of a text string to a WAV file under the "wav"
 * assets folder, reading every clip fully into memory and queueing the clips back to back on one
 * shared ExoPlayer. Callers get the single manager through getInstance, which also builds the
 * player on the first call. Each playAudio overload requests audio focus, builds the combined
 * source, prepares and starts playback, then adds a listener that stops the player when the queue
 * ends; the second overload also reports the end through AudioPlayerListener. Losing audio focus
 * stops the player and gives focus back.
 */
package com.fenvolin.voiceplay.play

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executors

/**
 * The constructor is private, so instances come only from getInstance.
 */
class AudioPlayerManager private constructor(private val context: Context) {


    /**
     * For example, "B一元" opens wav/tts_success.wav, wav/tts_1.wav and wav/tts_yuan.wav and plays
     * them in that order.
     */
    fun playAudio(text: String) {
        requestAudioFocus()
        val inputStreamArr = ArrayList<InputStream>()
        // Iterates Char by Char, and each Char is turned into a one-character String key for
        // matchMap.
        for (element in text) {
            val s = "wav" + File.separator + matchMap.get(element.toString())
            Log.i("wav", "=========$s")
            val readFile =
                context.assets.openFd(s).createInputStream()
            inputStreamArr.add(readFile)
        }


        // The streams are read to the end and closed inside createConcatenatingMediaSource, so
        // they are not reused after this call.
        val concatenatingMediaSource = createConcatenatingMediaSource(inputStreamArr)
        player?.setMediaSource(concatenatingMediaSource)
        player?.prepare()
        player?.playWhenReady = true
        // The listener removes itself on STATE_ENDED, so it reacts to the end of this queue only
        // once.
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        player?.stop()
                        player?.removeListener(this)
                    }
                }
            }
        })
    }

    /**
     * Works like the overload above, but also notifies audioPlayerListener when the queued clips
     * finish.
     */
    @Throws(IOException::class)
    fun playAudio(text: String, audioPlayerListener: AudioPlayerListener) {
        requestAudioFocus()
        val inputStreamArr = ArrayList<InputStream>()
        for (element in text) {
            val s = "wav" + File.separator + matchMap.get(element.toString())
            Log.i("wav", "=========$s")
            val readFile =
                context.assets.openFd(s).createInputStream()

            inputStreamArr.add(readFile)

        }


        val concatenatingMediaSource = createConcatenatingMediaSource(inputStreamArr)
        player?.setMediaSource(concatenatingMediaSource)
        player?.prepare()
        player?.playWhenReady = true
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                when (playbackState) {
                    Player.STATE_ENDED -> {
                        player?.stop()
                        player?.removeListener(this)

                        // Runs after the player is stopped and the listener has removed itself, so
                        // the callback fires once per finished queue.
                        audioPlayerListener.onCompeted()
                    }
                }
            }

        })
    }


    private val executor = Executors.newSingleThreadExecutor()
    private var audioManager: AudioManager? =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Set only on Android O and later by requestAudioFocus. abandonAudioFocus passes this same
     * object back, so on those versions requestAudioFocus must have run first.
     */
    private var focusRequest: AudioFocusRequest? = null
    private var currentVolume: Int? = null

    /**
     * Only the two loss cases are handled. Other focus changes, such as a regained focus or a loss
     * that allows ducking, do nothing.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                // 暂时失去焦点，停止播放
                player?.stop()
                abandonAudioFocus()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                // 永久失去焦点，停止播放并放弃焦点
                player?.stop()
                abandonAudioFocus()
            }
        }
    }

    private fun requestAudioFocus() {

        audioManager?.let { audioManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attributes =
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                // Asks for full media focus, accepts a delayed grant, and routes later focus
                // changes to audioFocusChangeListener.
                focusRequest =
                    AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(attributes)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(audioFocusChangeListener)
                        .build()
                audioManager.requestAudioFocus(focusRequest!!)
            } else {
                // Before Android O, focus is tied to the listener object itself, which is why
                // abandonAudioFocus passes the same listener back.
                audioManager.requestAudioFocus(
                    audioFocusChangeListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                )
            }
        }


    }

    private fun abandonAudioFocus() {
        audioManager?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager?.abandonAudioFocusRequest(focusRequest!!)
            } else {
                audioManager?.abandonAudioFocus(audioFocusChangeListener)
            }
        }

    }


    companion object {
        private var instance: AudioPlayerManager? = null
        /**
         * The one player is shared by all calls. It is nullable and created only in getInstance,
         * so every use goes through the safe-call operator.
         */
        var player: ExoPlayer? = null

        /**
         * Synchronized, so concurrent first calls create just one manager and one player. The
         * Context from the first call is the one kept; later contexts are ignored.
         */
        @Synchronized
        fun getInstance(context: Context): AudioPlayerManager {
            if (instance == null) {
                instance = AudioPlayerManager(context)

                player =
                    SimpleExoPlayer.Builder(context)
                        .build()
            }
            return instance!!
        }

        /**
         * Keys are single characters, so amounts must be written in Chinese numerals. For example,
         * "一百二十元" plays tts_1, tts_hundred, tts_2, tts_ten and tts_yuan.
         */
        private val matchMap: Map<String, String> = mapOf(
            "D" to "audio_auto_success_pioneer_order_prefix.wav",
            "E" to "audio_auto_success_poly_order_prefix.wav",
            "F" to "audio_auto_success_prefix.wav",

            "G" to "audio_pioneer_order_prefix.wav",
            "H" to "audio_gather_receive_order_prefix.wav",
            "I" to "audio_driver_receive_order_prefix.wav",

            "K" to "audio_common_suffix.wav",

            "L" to "audio_arrived_start_point_prefix.wav",
            "M" to "audio_arrived_start_point_suffix.wav",
            "N" to "audio_only_online_payment.wav",
            "B" to "tts_success.wav",
            "P" to "tts_from_phone.wav",
            "O" to "audio_driver_success_order_prefix.wav",
            "Q" to "audio_driver_auto_success_order_prefix.wav",


            "零" to "tts_0.wav",
            "一" to "tts_1.wav",
            "二" to "tts_2.wav",
            "三" to "tts_3.wav",
            "四" to "tts_4.wav",
            "五" to "tts_5.wav",
            "六" to "tts_6.wav",
            "七" to "tts_7.wav",
            "八" to "tts_8.wav",
            "九" to "tts_9.wav",
            "十" to "tts_ten.wav",
            "点" to "tts_dot.wav",
            "百" to "tts_hundred.wav",
            "千" to "tts_thousand.wav",
            "万" to "tts_ten_thousand.wav",
            "亿" to "tts_ten_million.wav",
            "元" to "tts_yuan.wav"


            )
    }


    //合并播放多个inputStream
    private fun createConcatenatingMediaSource(inputStreams: List<InputStream>): ConcatenatingMediaSource {
        val concatenatingMediaSource = ConcatenatingMediaSource()
        // Each stream is read fully and then closed by use. If one read throws IOException, the
        // error is printed and that clip is left out while the rest are still queued.
        for (inputStream in inputStreams) {

            try {
                val byteArray = inputStream.use { readInputStream(it) }

                // The factory wraps the same byte array each time it is asked. Because the data
                // comes from the factory, the MediaItem only carries Uri.EMPTY.
                val dataSourceFactory = DataSource.Factory { ByteArrayDataSource(byteArray) }
                val mediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                        MediaItem.fromUri(
                            Uri.EMPTY
                        )
                    )
                // Clips are appended in list order, which keeps the character order of the text.
                concatenatingMediaSource.addMediaSource(
                    mediaSource
                )

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        return concatenatingMediaSource
    }


    //输入流=》byteArray
    @Throws(IOException::class)
    private fun readInputStream(inputStream: InputStream): ByteArray {
        // Copies the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte
        // clip is written as 1024, 1024 and 452 bytes.
        var byteArrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var length: Int
        while (inputStream.read(buffer, 0, buffer.size).also { length = it } != -1) {
            byteArrayOutputStream.write(buffer, 0, length)
        }
        byteArrayOutputStream.flush()
        return byteArrayOutputStream.toByteArray()
    }





    /**
     * Implemented by callers of the two-argument playAudio to learn when all queued clips have
     * finished.
     */
    interface AudioPlayerListener {

        fun onCompeted()
    }

}
