package com.braleno.common.model.requestbody

/**
 * 订单号请求体
 */
data class OrderNoRequestData(
    var orderNo: String = ""
)
