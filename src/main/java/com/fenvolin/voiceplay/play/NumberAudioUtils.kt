package com.fenvolin.voiceplay.play

import java.math.BigDecimal

/**
 * 把金额、手机尾号拼成 AudioPlayerManager.playAudio 认得的字符串：
 * 汉字数字与单位各对应一段录音，"P" 是“尾号”提示音，类型前缀见 TYPE_TTS。
 */
object NumberAudioUtils {

    private const val PHONE_PREFIX = "P"
    private val DIGITS = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    private val SECTION_UNITS = arrayOf("", "万", "亿")
    private val DIGIT_UNITS = arrayOf("", "十", "百", "千")

    /** 类型提示音 + 尾号，例：SUCCESS_COMMON, "1234" → "BP一二三四" */
    @JvmStatic
    fun generateTtsWithPhone(type: TYPE_TTS, phone: String): String = type.prefix + phoneDigits(phone)

    /** 金额读法加“元”，例："12.50" → "十二点五元"；不是数字时为空串 */
    @JvmStatic
    fun toMoneyUnit(amount: String?): String {
        val value = amount?.trim()?.toBigDecimalOrNull() ?: return ""
        return readNumber(value.abs()) + "元"
    }

    /** 尾号 + 金额，例："8", "5678" → "P五六七八八元" */
    @JvmStatic
    fun toMoneyUnitWithPhone(amount: String?, phone: String): String = phoneDigits(phone) + toMoneyUnit(amount)

    private fun phoneDigits(phone: String): String =
        PHONE_PREFIX + phone.filter { it.isDigit() }.map { DIGITS[it - '0'] }.joinToString("")

    private fun readNumber(value: BigDecimal): String {
        val plain = value.stripTrailingZeros().toPlainString()
        val intPart = plain.substringBefore('.')
        val fraction = if (plain.contains('.')) plain.substringAfter('.') else ""
        val sb = StringBuilder(readInteger(intPart.toLong()))
        if (fraction.isNotEmpty()) {
            sb.append("点")
            fraction.forEach { sb.append(DIGITS[it - '0']) }
        }
        return sb.toString()
    }

    /** 整数读法（到千亿），十到十九读作“十…” */
    private fun readInteger(number: Long): String {
        if (number == 0L) return DIGITS[0]
        val sections = mutableListOf<Int>()
        var rest = number
        while (rest > 0) {
            sections.add((rest % 10000).toInt())
            rest /= 10000
        }
        val sb = StringBuilder()
        var pendingZero = false
        for (i in sections.indices.reversed()) {
            val section = sections[i]
            if (section == 0) {
                if (sb.isNotEmpty()) pendingZero = true
                continue
            }
            // 前面有数且本节不满千（或隔了空节）时，中间读一个“零”
            if (sb.isNotEmpty() && (pendingZero || section < 1000)) sb.append(DIGITS[0])
            pendingZero = false
            sb.append(readSection(section)).append(SECTION_UNITS[i])
        }
        return if (sb.startsWith("一十")) sb.substring(1) else sb.toString()
    }

    /** 1..9999 的读法，中间连续的零只读一个，末尾的零不读 */
    private fun readSection(section: Int): String {
        val sb = StringBuilder()
        var zero = false
        for (i in 3 downTo 0) {
            val digit = section / pow10(i) % 10
            if (digit == 0) {
                if (sb.isNotEmpty()) zero = true
            } else {
                if (zero) sb.append(DIGITS[0])
                zero = false
                sb.append(DIGITS[digit]).append(DIGIT_UNITS[i])
            }
        }
        return sb.toString()
    }

    private fun pow10(n: Int): Int {
        var r = 1
        repeat(n) { r *= 10 }
        return r
    }
}
