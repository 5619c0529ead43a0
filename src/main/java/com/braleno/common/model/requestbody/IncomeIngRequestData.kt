package com.braleno.common.model.requestbody

/**
 * 钱包订单列表：orderType "1" 在途 / "2" 可提现
 */
data class IncomeIngRequestData(
    var channel: String?,
    var page: String?,
    var orderType: String?,
    var indulgence: String?
)
