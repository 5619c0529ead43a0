/*
 * One user binding record from the login response, listed in AuthLogin.driverBinds, with channel,
 * profile, location and timestamp fields.
 */
package com.braleno.taxidriver.mvp.login.bean

data class DriverBind( //登录成功后返回的用户绑定信息
    val bindDriverId: String,
    val bindStatus: String,
    val channel: Int,
    val channelUserId: String,
    val city: String,
    val country: String,
    val createTime: String,
    val headImgUrl: String,
    val id: Int,
    val nickName: String,
    val province: String,
    val sex: String,
    val updateTime: String
)
