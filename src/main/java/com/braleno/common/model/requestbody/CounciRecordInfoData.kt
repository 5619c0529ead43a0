package com.braleno.common.model.requestbody

/**
 * 车评查询
 */
data class CounciRecordInfoData(
    var carNumber: String?,
    var evaluateStartTime: String?,
    var evaluateEndTime: String?,
    var pageNum: String?,
    var pageSize: String?,
    var queryType: String?,
    var starNum: String
)
