package com.braleno.common.model.requestbody

/**
 * 订单二次确认
 */
data class DriverOrderBean(
    var orderId: String,
    var service_no: String
)
