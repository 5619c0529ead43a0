package com.braleno.common.model.requestbody

/**
 * 注册：身份（驾驶证）信息；sex 0 男 / 1 女 / 3 未知，register_code 为注册码（可为空）
 */
data class AddIdentityInfoData(
    var driver_card_get_time: String?,
    var driver_card_img_url: String?,
    var driver_last_name: String?,
    var driver_name: String?,
    var id_no: String?,
    var phone: String?,
    var sex: Int,
    var register_code: String
)
