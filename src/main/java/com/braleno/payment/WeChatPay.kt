/*
 * Sends payment and web-signing requests to the WeChat app through the WeChat Open SDK. The single
 * instance creates its IWXAPI client from the application context and registers the app ID once,
 * at construction. doPay turns a JSON string of payment fields into a PayReq. doSign instead opens
 * the given URL in WeChat's webview.
 */
package com.braleno.payment

import android.app.Activity
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.OpenWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.braleno.common.base.BaseApplication
import org.json.JSONObject

/**
 * desc: 微信支付
 */
class WeChatPay private constructor() : IPay {

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        val instance = WeChatPay()
    }

    val wxapi: IWXAPI = WXAPIFactory.createWXAPI(BaseApplication.instance, WX_APP_ID, false)

    init {
        // 应用注册到微信
        wxapi.registerApp(WX_APP_ID)
    }

    override fun doPay(params: String?, activity: Activity?, callback: PayCallBack?) {
        // JSONObject throws JSONException when params is null or not valid JSON; a missing key
        // only yields an empty string through optString.
        val json = JSONObject(params)
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = json.optString("partnerid")
        req.prepayId = json.optString("prepayid")
        req.nonceStr = json.optString("noncestr")
        req.timeStamp = json.optString("timestamp")
        req.packageValue = json.optString("packageValue")
        req.sign = json.optString("sign")
        wxapi.sendReq(req)
    }

    override fun doSign(signParams: String, activity: Activity?) {
        // The install check runs only here; doPay sends its request without it.
        if (!wxapi.isWXAppInstalled) {
            // With a null activity no toast is shown, but the method still returns without
            // sending.
            activity?.runOnUiThread {
                ToastUtils.show("未安装微信App，请先安装微信App")
            }
            return
        }

        val req = OpenWebview.Req()
        req.url = signParams
        wxapi.sendReq(req)

    }
}
