package com.braleno.common.model.requestbody

/**
 * 每个协程请求体里的 "common"：时间、司机与设备、版本信息（由 createBaseRequestBodyCommon 填写）
 */
data class CommonRequestBody(
    var timestamp: String?,
    var time: String?,
    var phone: String?,
    var service_no: String?,
    var phone_os: String?,
    var app_version_code: String?,
    var app_version_name: String?,
    var channel: String?,
    var phone_manufacturer: String?,
    var phone_model: String?,
    var phone_type: String?
)
