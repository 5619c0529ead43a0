package com.braleno.common.model.bean

/**
 * 驾驶证信息（注册资料，本地也保存一份草稿）
 */
data class DriverLicenceBean(
    var id_no: String = "",
    var driver_last_name: String = "", //姓
    var driver_name: String = "", //名
    var sex: String = "",
    var driver_card_get_time: String = "", //初次领证日期
    var driver_card_img_url: String = ""
)
