/*
 * Gathers the header fields attached to every BaseRequestBody: user values from UserInfoStore,
 * device details from SystemUtils, the app version from PackageUtils, and the current time. It
 * runs once for each body constructed, so each body reflects the state at that moment.
 */
@file:JvmName("BaseRequestBodyKt")

package com.braleno.common.model.requestbody

import com.braleno.common.base.BaseApplication
import com.braleno.common.model.store.UserInfoStore
import com.braleno.common.utils.DateUtils
import com.braleno.common.utils.PackageUtils
import com.braleno.common.utils.SystemUtils

fun createBaseRequestBodyCommon(): CommonRequestBody {
    val phone = UserInfoStore.phone
    val deviceBrand = SystemUtils.getDeviceBrand()
    val systemModel = SystemUtils.getSystemModel()
    val systemVersion = SystemUtils.getSystemVersion()


    // timestamp is epoch milliseconds as text. time is a separate string from DateUtils in the
    // pattern yyyy-MM-dd HH:mm:ss.
    val timestampStr = System.currentTimeMillis().toString()
    val timeStr = DateUtils.getDateFormat(timeStyle = "yyyy-MM-dd HH:mm:ss")

    val app_version_code = PackageUtils.getVersionCode(BaseApplication.instance).toString()
    val app_version_name = PackageUtils.getVersionName(BaseApplication.instance)
    val service_no = UserInfoStore.serviceCardNo

    val channel = SystemUtils.getChannelName(BaseApplication.instance)

    val phone_type = "android_studio"
    return CommonRequestBody(
        timestamp = timestampStr,
        time = timeStr,
        phone = phone,
        service_no = service_no,
        phone_os = systemVersion,
        app_version_code = app_version_code,
        app_version_name = app_version_name,
        channel = channel,
        phone_manufacturer = deviceBrand,
        phone_model = systemModel,
        phone_type = phone_type
    )
}
