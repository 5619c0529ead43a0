/*
 * Picks the typed SharedPreferences getter or putter from the runtime type of the default or
 * value. String, Boolean, Int, Long and Float are supported; any other type, null included, throws
 * IllegalArgumentException.
 */
package com.braleno.common.common.core

import android.content.Context

/**
 * SharedPreferences 读写：按默认值/写入值的类型选用 String、Boolean、Int、Long、Float
 */
@Suppress("UNCHECKED_CAST")
fun <T> getSpValue(spName: String, context: Context, key: String, default: T): T {
    val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
    // The default must match the stored type; a key written as Int and read with 0L makes
    // SharedPreferences throw ClassCastException.
    return when (default) {
        is String -> sp.getString(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> throw IllegalArgumentException("unsupported type for key $key")
    } as T
}

fun <T> putSpValue(spName: String, context: Context, key: String, value: T) {
    val editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
    when (value) {
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException("unsupported type for key $key")
    }
    // apply updates memory at once and writes to disk in the background.
    editor.apply()
}

fun clearSpValue(spName: String, context: Context) {
    context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().clear().apply()
}
