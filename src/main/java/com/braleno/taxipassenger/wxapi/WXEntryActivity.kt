/*
 * WeChat SDK callback screen for login. onCreate hands the incoming intent to WxLoginUtil.api,
 * which calls back onReq or onResp. A successful authorisation response is posted as a
 * WxAuthSuccessBean on the WX_AUTH_LOGIN LiveEventBus channel. The activity finishes after every
 * response.
 */
package com.braleno.taxipassenger.wxapi

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.braleno.taxidriver.R
import com.braleno.taxidriver.mvp.login.bean.WxAuthSuccessBean
import com.braleno.taxidriver.utils.WxLoginUtil

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        //将接收到的intent和事件回调传递给handler处理
        WxLoginUtil.api.handleIntent(intent, this)
        Log.i("jsc_onResp","onCreate")
    }

    override fun onReq(req: BaseReq?) {
        Log.i("jsc_onResp","onReq"+req)
    }

    override fun onResp(resp: BaseResp) {
        Log.i("jsc_onResp","onResp")
        if (resp.type == 1 && resp is SendAuth.Resp) {
            val code = resp.code
            //如果是取消操作 直接回到登陆页面就可以了
            if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                finish()
                return
            }
            LiveEventBus.get("WX_AUTH_LOGIN", WxAuthSuccessBean::class.java).post(
                WxAuthSuccessBean(
                    code
                )
            )
        }
        finish()

    }
}
