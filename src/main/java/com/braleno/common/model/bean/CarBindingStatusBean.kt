package com.braleno.common.model.bean

/**
 * 车辆绑定信息
 */
data class CarBindingStatusBean(
    var taxi_no:String?
)
