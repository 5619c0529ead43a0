package com.braleno.common.model.bean

import com.braleno.taxidriver.mvp.login.bean.DriverBind

/**
 * @ClassName UserInfoBean
 * @Description 用户信息
 */
data class UserInfoBean(
    var id: String = "",
    var im_nick_name: Any = "",
    var im_password: String = "",
    var im_user_name: String = "",
    var name: String = "",
    var phone: String = "",
    var service_card_no: String = "",
    var token: String = "",
    var auth_status: Int = 0,
    var mode: String = "0",
    var car_number: String = "",
    var valid_card: String = "",
    var audit_status: Int = 0,
    var driverBinds:List<DriverBind>?= null
)
