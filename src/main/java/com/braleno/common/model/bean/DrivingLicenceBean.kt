package com.braleno.common.model.bean

/**
 * 行驶证（车辆）信息
 */
data class DrivingLicenceBean(
    var car_number: String = "",
    var car_owner: String = "",
    var car_register_time: String = "",
    var driving_licenses_img_url: String = ""
)
