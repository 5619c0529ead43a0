/*
 * Binding payload: channel defaults to "3", and serviceNo defaults to UserInfoStore.serviceCardNo
 * when the object is built.
 */
package com.braleno.common.model.requestbody

import com.braleno.common.model.store.UserInfoStore

data class ChannelAccountBindReqData(
    var channel: String = "3",
    var serviceNo: String = UserInfoStore.serviceCardNo,
    var authCode: String
)
