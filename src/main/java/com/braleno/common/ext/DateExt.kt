/*
 * Only the length is checked, so "12345678" becomes "1234-56-78". A 10-character string containing
 * any dash is returned unchanged.
 */
package com.braleno.common.ext

/**
 * yyyyMMdd 转 yyyy-MM-dd；已是 10 位带 "-" 的原样返回；空或其他长度返回 ""。
 */
fun dateAddGang(date: String?): String {
    if (date.isNullOrEmpty()) return ""
    if (date.length == 10 && date.contains("-")) return date
    if (date.length != 8) return ""
    return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8)
}
