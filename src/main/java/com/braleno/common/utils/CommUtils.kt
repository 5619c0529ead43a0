/*
 * Builds H5 page addresses by appending the logged-in driver's details as encoded query
 * parameters. Each public method picks which stored fields to add, and the linked map keeps them
 * in a fixed order.
 */
package com.braleno.common.utils

import android.net.Uri
import com.braleno.common.model.store.UserInfoStore

/**
 * H5 页面地址拼接司机参数。
 */
object CommUtils {

    /** 拉新任务：带上手机号 */
    fun getUrlWithMobile(url: String): String =
        appendParams(url, linkedMapOf("mobile" to UserInfoStore.getPhone()))

    /** 司机之家：未绑定服务卡号时返回 null */
    fun getHomeOfTheDriver(url: String): String? {
        val serviceNo = UserInfoStore.getServiceCardNo()
        if (serviceNo.isEmpty()) return null
        return appendParams(
            url, linkedMapOf(
                "serviceNo" to serviceNo,
                "name" to UserInfoStore.getName(),
                "mobile" to UserInfoStore.getPhone(),
                "token" to UserInfoStore.getToken()
            )
        )
    }

    /** 防疫巡查上报 */
    fun getFangyi(url: String): String = appendParams(
        url, linkedMapOf(
            "serviceNo" to UserInfoStore.getServiceCardNo(),
            "carNo" to UserInfoStore.getCarNo(),
            "mobile" to UserInfoStore.getPhone()
        )
    )

    /** 违章查询 */
    fun getIllegal(url: String): String = appendParams(
        url, linkedMapOf(
            "serviceNo" to UserInfoStore.getServiceCardNo(),
            "carNo" to UserInfoStore.getCarNo()
        )
    )

    private fun appendParams(url: String, params: Map<String, String>): String {
        val sb = StringBuilder(url)
        // A '?' after the last '#' means a query already exists, so parameters join with '&'. For
        // example, "a#/p?x=1" gets "&mobile=…" appended, while "a" gets "?mobile=…".
        var sep = if (url.substringAfterLast('#').contains('?')) '&' else '?'
        for ((k, v) in params) {
            // Uri.encode escapes each value, so a value containing '&' or '=' stays one parameter.
            sb.append(sep).append(k).append('=').append(Uri.encode(v))
            sep = '&'
        }
        return sb.toString()
    }
}
