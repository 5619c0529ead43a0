package com.braleno.common.model.requestbody

/**
 * 营运记录查询
 */
data class OperatingRecordInfoData(
    var taxiNo: String?,
    var startTime: String?,
    var endTime: String?,
    var pageNum: String?,
    var pageSize: String?
)
