package com.braleno.common.model.bean

/**
 * 订单详情（service-order-query/driver/order_detail）
 */
data class OrderDetailsBean(
    var order_id: String = "",
    var order_channel: String = "",
    var channel: String = "",
    var channel_display: String = "",
    var order_status: OrderStatus = OrderStatus(),
    var create_date: String = "",
    var start_point_name: String? = "",
    var start_point_address: String? = "",
    var start_point_lat: String = "",
    var start_point_lng: String = "",
    var end_point_name: String? = "",
    var end_point_address: String? = "",
    var end_point_lat: String? = "",
    var end_point_lng: String? = "",
    var enEndPointName: String? = "",
    var mobile: String = "",
    var passenger_tail_number: String = "",
    var order_charge: OrderCharge? = null,
    var serviceAmount: String = ""
) {
    /**
     * 订单号即 order_id
     */
    val orderNo: String
        get() = order_id
}
