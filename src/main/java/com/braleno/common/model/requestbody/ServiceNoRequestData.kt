package com.braleno.common.model.requestbody

import com.braleno.common.model.store.UserInfoStore

/**
 * 服务证号请求体，默认取当前登录司机
 */
data class ServiceNoRequestData(
    var service_no: String = UserInfoStore.getServiceCardNo()
)
