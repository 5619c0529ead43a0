/*
 * Converts dp to pixels by system density (10dp at 2.75 rounds 27.5 to 28), and runs blocks in
 * submission order on one shared background thread.
 */
package com.braleno.common.ext

import android.content.res.Resources
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

private val IO_EXECUTOR: ExecutorService = Executors.newSingleThreadExecutor()

/** dp 转 px（按系统屏幕密度） */
fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** 在后台单线程里执行 */
fun ioThread(block: () -> Unit) {
    IO_EXECUTOR.execute(block)
}
