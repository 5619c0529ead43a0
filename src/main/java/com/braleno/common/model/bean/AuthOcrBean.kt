package com.braleno.common.model.bean

/**
 * 驾驶证 OCR 识别结果；识别不到的字段为空串
 */
data class AuthOcrBean(
    var img_url: String = "",
    var driver_last_name: String = "",
    var driver_name: String = "",
    var sex: String = "", //男 / 女
    var driver_card_get_time: String = ""
)
