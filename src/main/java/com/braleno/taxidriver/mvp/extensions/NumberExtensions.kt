/*
 * Parsing helpers that return a fallback value instead of throwing on null, empty or unparsable
 * strings; toText maps null or empty to a default.
 */
package com.braleno.taxidriver.mvp.extensions

fun String?.toDouble2(default: Double = 0.0): Double {
    return if (this.isNullOrEmpty()) default else try {
        this.toDouble()
    } catch (e: Exception) {
        default
    }
}

/**
 * The parameter is the string being parsed; null, empty or unparsable input gives 0.0, so "abc"
 * yields 0.0.
 */
fun toDoubleJava2(default: String? = "0"): Double {
    return if (default.isNullOrEmpty()) "0".toDouble() else try {
        default.toDouble()
    } catch (e: Exception) {
        "0".toDouble()
    }
}

fun String?.toInt2(default: Int = 0): Int {
    return if (this.isNullOrEmpty()) default else try {
        this.toInt()
    } catch (e: Exception) {
        default
    }
}


fun String?.toText(default: String = ""): String {
    return if (this.isNullOrEmpty()) default else this
}
