package com.braleno.taxidriver.mvp.choisecar.bean

/**
 * 选车结果（"change_car_no" 事件）：carNo 为空或 "-1" 表示未选车
 */
data class ChoiseCarSuccessBean(
    var carNo: String
)
