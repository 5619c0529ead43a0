package com.braleno.common.model.requestbody

/**
 * 获取渠道分销信息
 */
data class RequestGetDistributionInfo(
    var channel: String,
    var service_no: String,
    var switchStatus: String
)
