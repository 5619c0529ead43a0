package com.braleno.taxidriver.model.bean

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * 左侧抽屉菜单项：type 为菜单 id；flag 标记该项；showReadStatus 是否显示未读状态
 */
data class LeftMenusBean(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val type: Int,
    var flag: Boolean = false,
    var showReadStatus: Boolean = true
)
