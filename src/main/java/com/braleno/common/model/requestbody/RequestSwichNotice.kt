package com.braleno.common.model.requestbody

/**
 * 一点就抢开关：operationType "1" 开 / "2" 关
 */
data class RequestSwichNotice(
    var service_no: String,
    var business: String,
    var operationType: String
)
