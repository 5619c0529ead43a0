/*
 * Payload of a successful login: bind status, channel user id, driver bindings and login info.
 */
package com.braleno.taxidriver.mvp.login.bean

import com.braleno.common.model.bean.LoginInfo

data class AuthLogin(//登录成功返回信息
    val bindStatus: String,
    val channelUserId: String,
    val driverBinds: List<DriverBind>,
    val loginInfoDto: LoginInfo
)
