/*
 * Formats the current time with a given pattern, which defaults to date plus time down to seconds.
 */
package com.braleno.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /**
     * 当前时间按 timeStyle 格式化。
     */
    @JvmStatic
    @JvmOverloads
    fun getDateFormat(timeStyle: String = "yyyy-MM-dd HH:mm:ss"): String =
        SimpleDateFormat(timeStyle, Locale.CHINA).format(Date())
}
