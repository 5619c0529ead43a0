/*
 * Runs a block on the main thread after a delay through one shared Handler bound to the main
 * looper, so it can be called from any thread.
 */
package com.braleno.lib_common.ext

import android.os.Handler
import android.os.Looper

private val MAIN_HANDLER = Handler(Looper.getMainLooper())

/** 延迟 delayMillis 毫秒后在主线程执行 */
fun uiThreadDelay(delayMillis: Long, block: () -> Unit) {
    MAIN_HANDLER.postDelayed(block, delayMillis)
}
