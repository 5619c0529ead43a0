package com.braleno.common.model.bean

/**
 * @Descprition 今日订单数据
 */

data class OrderTodayBean(
    val driver_rank: String,   //信用等级
    val needPayCount: Int,
    val news_list: List<News>,
    val today_amount: String,
    val today_cancel_order: Int,
    val today_confirm_order: Int,
    var driver_service_score: String = ""  //服务分
)
