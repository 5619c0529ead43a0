package com.braleno.common.model.requestbody

/**
 * 抢单时司机位置
 */
data class DriverLocationPoint(
    var lat: String?,
    var lng: String?
)
