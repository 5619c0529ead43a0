package com.braleno.common.model.bean

/**
 * 司机基本信息（AuthInfoBean.driver_info）
 */
data class DriverInfoBean(
    var name: String = "",
    var phone: String = "",
    var driver_name: String = "",
    var driver_last_name: String = "",
    var id_no: String = "",
    var driver_head_portrait_url: String = "", //头像
    var default_head_url: String = "" //默认头像
)
