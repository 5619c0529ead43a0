package com.braleno.common.model.bean

/**
 * description：订单状态
 */
data class OrderStatus(
    var cancel_reason: String? = "", //取消原因
    var channel: String? = "", //渠道
    var create_time: String? = "",
    var id: Int? = 0,
    var is_already_take_order_by_driver: String? = "", //订单是否已经被司机接单
    var order_id: String? = "",
    var pay_type: String? = "",
    var remark: String? = "",
    var status: String? = "", //状态码
    var status_msg: String? = "", //状态信息
    var timestamp: String? = "",
    var update_time: String? = ""
)
