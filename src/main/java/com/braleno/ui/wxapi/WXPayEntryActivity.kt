/*
 * WeChat SDK callback screen for payment results. The error code of each response is mapped to a
 * PayStatus and reported through ThirdPayManager, and then the activity finishes. onNewIntent
 * hands later intents to the API object created in onCreate.
 */
package com.braleno.ui.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.braleno.payment.PayStatus
import com.braleno.payment.ThirdPayManager

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID"
        )
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Depends on api having been set in onCreate; setIntent keeps getIntent in step with the
        // intent being handled.
        api!!.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}
    override fun onResp(resp: BaseResp) {
        // Only cancel, communication error and success are reported; any other code finishes
        // without a callback, so the manager receives no status for it.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ThirdPayManager.instance.weChartCallBack(PayStatus.PAY_CANCEL)
            }
            BaseResp.ErrCode.ERR_COMM -> {
                ThirdPayManager.instance.weChartCallBack(PayStatus.PAY_ERROR)
            }
            BaseResp.ErrCode.ERR_OK -> {
                ThirdPayManager.instance.weChartCallBack(PayStatus.PAY_SUCCESS)
            }
        }
        finish()
    }
}
