package com.braleno.common.model.requestbody

/**
 * 注册：车辆（行驶证）信息
 */
data class AddCarInfoData(
    var car_number: String?,
    var car_owner: String?,
    var car_register_time: String?,
    var driving_licenses_img_url: String?
)
