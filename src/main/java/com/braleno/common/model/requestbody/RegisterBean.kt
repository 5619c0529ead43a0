package com.braleno.common.model.requestbody

/**
 * 获取注册信息
 */
data class RegisterBean(
    var carNumber: String,
    var evaluateStartTime: String
)
