/*
 * One page of operating orders plus a total. Times and amounts stay strings and are shown without
 * parsing.
 */
package com.braleno.taxidriver.mvp.service.bean

/**
 * 营运记录
 */
data class OperatingBean(
    var total: Int = 0,
    var result: MutableList<ResultDTO> = mutableListOf()
) {
    data class ResultDTO(
        var orderId: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var amount: String = ""
    )
}
