package com.braleno.common.model.requestbody

/**
 * 订单导航路线：tripData 为路线分组的 JSON 字符串
 */
data class OrderTripLineRequestData(
    var orderId: String,
    var tripData: String
)
