/*
 * Routes payment and signing requests to a channel-specific IPay implementation and passes WeChat
 * payment results back to the caller's callbacks. doPay builds a PayCallBack from the caller's
 * block, stores it, then hands it to the chosen channel; weChartCallBack later reads that stored
 * callback. Only one callback is held at a time, so a new doPay replaces the callbacks of any
 * earlier payment still waiting for its result.
 */
package com.braleno.payment

import android.app.Activity

/**
 * desc: 第三方支付的管理类
 */
class ThirdPayManager private constructor() {

    companion object {
        val instance = ThirdPayManager()

        private const val CHANNEL_ALIPAY_NUM = "1"
        private const val CHANNEL_WECHAT_NUM = "2"
        private const val CHANNEL_ALIPAY = "alipay"
        private const val CHANNEL_WECHAT = "weixin"
    }

    private var mCallBackBuilder: PayCallBack? = null

    /**
     * Both the numeric and the named code select a channel: "1" or "alipay" gives AliPay, "2" or
     * "weixin" gives WeChatPay, and any other string, including an empty one, also gives AliPay.
     */
    private fun getThirdPay(channel: String): IPay {
        return when (channel) {
            CHANNEL_ALIPAY_NUM, CHANNEL_ALIPAY -> AliPay.instance
            CHANNEL_WECHAT_NUM, CHANNEL_WECHAT -> WeChatPay.instance
            else -> AliPay.instance
        }
    }

    fun doPay(channel: String, payParams: String, activity: Activity? = null, block: PayCallBack.() -> Unit) {
        // The callback is stored before dispatch so that weChartCallBack can reach it when the
        // result arrives.
        mCallBackBuilder = PayCallBack().also(block)
        getThirdPay(channel).doPay(payParams, activity, mCallBackBuilder)
    }

    fun doSign(channel: String, payParams: String, activity: Activity? = null) {
        getThirdPay(channel).doSign(payParams, activity)
    }

    /**
     * 微信支付回调
     */
    internal fun weChartCallBack(result: Int) {
        // Any result other than these three PayStatus values invokes nothing.
        if (result == PayStatus.PAY_SUCCESS) {
            mCallBackBuilder?.paySuccess?.invoke()
        } else if (result == PayStatus.PAY_ERROR) {
            mCallBackBuilder?.payError?.invoke()
        } else if (result == PayStatus.PAY_CANCEL) {
            mCallBackBuilder?.payCancel?.invoke()
        }

    }

}
