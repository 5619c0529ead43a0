package com.braleno.common.model.requestbody

/**
 * 抢单：drive_path 米，drive_duration 秒，autoReceived "T" 自动 / "F" 手动
 */
data class GrabOrderRequestData(
    var orderNo: String,
    var drive_path: String,
    var drive_duration: String,
    var repeat_times: String,
    var clickTime: String,
    var driverLocationPoint: DriverLocationPoint,
    var autoReceived: String
)
