/*
 * Masks names, phones and ID numbers by keeping a prefix and suffix and starring the middle. An
 * 11-digit phone gets 11−7=4 stars, and IDs of 8 characters or fewer come back unmasked.
 */
package com.braleno.common.ext

/** 姓名脱敏：保留第一个字，其余用 * 代替，如 张** */
fun String?.starName(): String {
    if (this.isNullOrEmpty()) return ""
    return first() + "*".repeat(length - 1)
}

/** 手机号脱敏：保留前 3 位和后 4 位，如 138****1234 */
fun String?.starPhone(): String {
    if (this.isNullOrEmpty()) return ""
    if (length < 7) return this
    return substring(0, 3) + "*".repeat(length - 7) + substring(length - 4)
}

/** 身份证号脱敏：保留前 4 位和后 4 位 */
fun String?.starIdNo(): String {
    if (this.isNullOrEmpty()) return ""
    if (length <= 8) return this
    return substring(0, 4) + "*".repeat(length - 8) + substring(length - 4)
}
