package com.braleno.common.model.requestbody

/**
 * 广告/九宫格配置：channel 固定 "app_driver"，position 为广告位
 */
data class NineConfig(
    var channel: String,
    var position: String
)
