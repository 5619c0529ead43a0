package com.braleno.common.ext

import com.google.gson.Gson

/** 全局共用的 Gson（Java 经 GSONKt.getGSON() 取到同一个） */
@get:JvmName("gsonInstance")
val GSON: Gson = Gson()

fun getGSON(): Gson = GSON

fun toJsonString(any: Any?): String = GSON.toJson(any)
