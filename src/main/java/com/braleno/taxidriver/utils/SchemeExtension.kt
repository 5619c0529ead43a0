/*
 * Opens a WeChat mini program described by a URI string. The appId query parameter gives the
 * program id and page gives the path. Every other parameter, plus any optional caller parameters,
 * is added to the path as a query string by splitForMap, which can also be used on its own.
 */
package com.braleno.taxidriver.utils

import android.net.Uri
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.braleno.common.base.BaseApplication
import java.util.HashMap

fun String.startWxMiniApp(params: HashMap<String, Any>? = null) {
    val uri: Uri = Uri.parse(this)
    val map = HashMap<String, Any>()
    var userName = ""
    var path = ""
    if (uri.queryParameterNames.isNullOrEmpty().not()) {
        // Other parameters are URL-encoded before they are collected, while appId and page are
        // taken as they are.
        uri.queryParameterNames.forEach {
            when (it) {
                "appId" -> userName = uri.getQueryParameter(it).orEmpty()
                "page" -> path = uri.getQueryParameter(it).orEmpty()
                else -> map[it] = Uri.encode(uri.getQueryParameter(it).orEmpty())
            }
        }
    }
    // Both appId and page are required; if either is missing, nothing is launched.
    if (userName.isEmpty() || path.isEmpty()) {
        return
    }
    path = path.splitForMap(map)
    // Caller params are added after the URI's own params, without encoding. This second call sees
    // the '?' added by the first call and continues with '&'.
    path = path.splitForMap(params)

    val api: IWXAPI = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), "YOUR_WECHAT_APP_ID")
    if (api.isWXAppInstalled.not()) {
        ToastUtils.showShortToast("打开微信小程序失败")
    } else {
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path // 小程序页面路径
        req.miniprogramType = 0 // 要打开的小程序版本 正式版:0，测试版:1，体验版:2
        api.sendReq(req)
    }
}

/**
 * Adds each entry that has a non-empty key as key=value, starting with '?' if the string has none
 * and '&' otherwise. Example: "pages/a" with x=1 and y=2 gives "pages/a?x=1&y=2", in HashMap
 * iteration order.
 */
fun String.splitForMap(params: HashMap<String, Any>? = null): String {
    // An empty receiver gives an empty string even when params are given.
    if (isEmpty()) return ""
    if (params.isNullOrEmpty()) return this
    var stringBuffer: StringBuffer? = null
    params.forEach {
        val key = it.key
        val value = it.value
        if (key.isNotEmpty()) {
            if (null == stringBuffer) {
                stringBuffer = StringBuffer()
                if (contains("?").not()) {
                    stringBuffer!!.append("?")
                } else {
                    stringBuffer!!.append("&")
                }
            } else {
                stringBuffer!!.append("&")
            }
            stringBuffer!!.append(key)
            stringBuffer!!.append("=")
            stringBuffer!!.append(value)
        }
    }
    return "${this}${stringBuffer ?: ""}"
}
