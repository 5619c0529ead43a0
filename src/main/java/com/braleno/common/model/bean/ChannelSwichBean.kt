package com.braleno.common.model.bean

/**
 * 渠道听单开关："-1" 未授权，"0" 未设置，"1" 关闭，"2" 开启
 */
data class ChannelSwichBean(
    var switchStatus: String? = ""
)
