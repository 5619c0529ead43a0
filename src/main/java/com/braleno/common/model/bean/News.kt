package com.braleno.common.model.bean

/**
 * 首页资讯 banner
 */
data class News(
    val imageUrl: String = "",
    val link: String = ""
)
