package com.braleno.common.model.requestbody

/**
 * 心跳恢复通知
 */
data class HeartRequestData(
    var service_no: String
)
