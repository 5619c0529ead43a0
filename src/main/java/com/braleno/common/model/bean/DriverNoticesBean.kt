package com.braleno.common.model.bean

/**
 * 司机通知
 */
data class DriverNoticesBean(
    var id: String = "",
    var title: String = "",
    var content: String = "",
    var create_time: String = ""
)
