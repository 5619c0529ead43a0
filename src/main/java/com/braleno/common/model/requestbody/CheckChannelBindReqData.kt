package com.braleno.common.model.requestbody

import com.braleno.common.model.store.UserInfoStore

/**
 * 查询渠道（支付宝 "3"）是否已绑定，字段同 ChannelAccountBindReqData
 */
data class CheckChannelBindReqData(
    var channel: String = "3",
    var serviceNo: String = UserInfoStore.getServiceCardNo()
)
