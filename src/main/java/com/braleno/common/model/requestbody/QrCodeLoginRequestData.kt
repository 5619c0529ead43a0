package com.braleno.common.model.requestbody

/**
 * 车机扫码登录：operation "1" 已扫码 / "2" 确认登录 / "3" 取消
 */
data class QrCodeLoginRequestData(
    var codeKey: String,
    var operation: String,
    var phone: String
)
