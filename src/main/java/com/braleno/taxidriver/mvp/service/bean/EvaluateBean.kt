/*
 * The counts are kept as strings that default to "0". Because every property has a default, Kotlin
 * also generates a no-argument constructor.
 */
package com.braleno.taxidriver.mvp.service.bean

/**
 * 车评：满意 / 较满意 / 不满意次数与评价列表
 */
data class EvaluateBean(
    var oneValue: String = "0",
    var twoValue: String = "0",
    var threeValue: String = "0",
    var result: MutableList<ResultDTO> = mutableListOf()
) {
    data class ResultDTO(
        var orderId: String = "",
        var starNum: String = "",
        var evaluateContent: String = "",
        var evaluateTime: String = ""
    )
}
