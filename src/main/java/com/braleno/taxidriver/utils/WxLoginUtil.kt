package com.braleno.taxidriver.utils

import android.app.Application
import com.braleno.common.constant.CommonConstant
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信登录：应用启动时注册到微信，登录时拉起微信授权，授权码由 WXEntryActivity 收到后经 "WX_AUTH_LOGIN" 发出。
 */
object WxLoginUtil {

    private const val WX_APP_ID = "YOUR_WX_APP_ID"

    /** 登录渠道：微信 */
    const val CHANNEL_WX = CommonConstant.CHANNEL_WX

    lateinit var api: IWXAPI

    fun initWx(application: Application) {
        api = WXAPIFactory.createWXAPI(application, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
    }

    @JvmStatic
    fun longinWx() {
        if (!api.isWXAppInstalled) {
            ToastUtils.show("未安装微信App，请先安装微信App")
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wx_login"
        api.sendReq(req)
    }
}
