package com.braleno.common.model.requestbody

import com.braleno.common.model.store.UserInfoStore

/**
 * 与 ServiceNoRequestData 相同，字段名为驼峰 serviceNo（driver-auth-api 接口）
 */
data class ServiceNo2RequestData(
    var serviceNo: String = UserInfoStore.getServiceCardNo()
)
