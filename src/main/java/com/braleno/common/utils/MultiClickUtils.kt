package com.braleno.common.utils

import android.os.SystemClock

/**
 * 防连点：距上次放行超过间隔才返回 true。
 */
object MultiClickUtils {
    private var lastClickTime = 0L

    @JvmOverloads
    fun isFastClick(intervalMs: Long = 1000L): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMs) return false
        lastClickTime = now
        return true
    }
}
