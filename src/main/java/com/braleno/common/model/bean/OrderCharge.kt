package com.braleno.common.model.bean

/**
 * description：订单费用
 */
data class OrderCharge(
    var id: Int = 0,
    var order_id: String? = "", //订单ID
    var timestamp: Long? = 0L, //时间戳
    var service_no: String? = "", //服务号
    var amount: String? = "", //金额
    var pay_type: Int? = -1, //支付方式
    var total_price: String? = "", //总费用
    var phone_call_fee: String? = "", //电话费
    var passenger_award_fee: String? = "", //乘客奖励
    var platform_award_fee: String? = "", //平台奖励
    var create_time: String? = "",
    var update_time: String? = "",
    var remark: String? = ""
)
