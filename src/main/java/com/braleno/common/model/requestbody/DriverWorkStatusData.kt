package com.braleno.common.model.requestbody

/**
 * 司机工作状态查询
 */
data class DriverWorkStatusData(
    var service_no: String,
    var taxi_no: String
)
