/*
 * WeChat SDK callback screen for login that passes the result on by local broadcast. onCreate
 * creates and registers the API object and hands the launch intent to it. onNewIntent hands later
 * intents to that same object, so it depends on onCreate having run. Authorisation responses
 * become a WX_AUTH_ACTION broadcast, and the activity finishes after every request or response.
 */
package com.braleno.ui.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.braleno.common.utils.LogCcUtils

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    var api: IWXAPI? = null
    private var bundle: Bundle? = null


    companion object {
        const val INTENT_EXTRA_STATUS = "WXEntryActivity.INTENT_EXTRA_STATUS"

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogCcUtils.d("微信回调onCreate")
        bundle = intent.extras
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api?.registerApp("YOUR_WX_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogCcUtils.d("onNewIntent")
        // Replaces the stored intent so later getIntent calls return this one and not the launch
        // intent.
        setIntent(intent)
        bundle = intent.extras
        api!!.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq) {
        LogCcUtils.d("onReq")
        val reqType: Int = req.type
        finish()
    }

    override fun onResp(resp: BaseResp) {
        LogCcUtils.d("onResp")
            if (resp.type == 1 && resp is SendAuth.Resp) {
                val authCode = resp.code
                val errCode = resp.errCode
                // finish() does not return here, so the broadcast below still goes out and carries
                // the cancel code.
                if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) { //取消操作 直接回到登陆页面就可以了
                    finish()
                }
                sendAuthResult(authCode, errCode)
            }
        finish()
    }

    private fun sendAuthResult(authCode: String, errCode: Int) {
        // The broadcast stays inside this app; receivers read the WX_AUTH_CODE and
        // WX_AUTH_ERROR_CODE extras.
        val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        val intent = Intent()
        intent.action = "WX_AUTH_ACTION"
        intent.putExtra("WX_AUTH_CODE", authCode)
        intent.putExtra("WX_AUTH_ERROR_CODE", errCode)
        localBroadcastManager.sendBroadcast(intent)
    }
}
